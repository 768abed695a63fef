/*
 * Reflection helpers that find a class's first generic type argument and build instances through a
 * matching constructor, caching both lookups in maps shared across the process. getInstanceClass
 * reads the type argument from the direct generic superclass. The two getInstance overloads pick a
 * constructor by arity and by the runtime classes of the arguments, make it accessible, and invoke
 * it. The no-argument overload reports failure as null, while the other throws
 * IllegalArgumentException.
 */
package com.obsalia.base.util

import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType

/*
 * 泛型工具类
 * 获取泛型构造类
 *
 * params Class的Class
 * P 对象类型
 */
object InstanceUtil {
    /**
     * Keyed by the inspected class; only successful lookups are stored, because the null returns
     * inside getOrPut leave the whole function before anything is put.
     */
    private val CLASS_MAP = mutableMapOf<Class<*>, Class<*>>()
    /**
     * Keys are the bare class name for no-argument constructors, and the name plus each argument's
     * runtime class name for the other overload.
     */
    private val CONSTRUCTOR_MAP = mutableMapOf<String, Constructor<*>>()

    /** 根据类获取其第一个范型的class */
    fun <P> getInstanceClass(clazz: Class<*>): Class<P>? {
        return CLASS_MAP.getOrPut(clazz) {
            val type = clazz.genericSuperclass
            // Only the direct superclass counts: for class A : Base<Foo>() this yields Foo, while
            // a subclass of A sees plain A and gets null.
            val pType = (type as? ParameterizedType) ?: return null
            if (pType.actualTypeArguments.isEmpty()) return null
            pType.actualTypeArguments[0] as Class<P>
        } as? Class<P>
    }

    /** 反射构建类 */
    fun <P> getInstance(clazz: Class<P>): P? {
        try {
            val key = clazz.name
            val contains = CONSTRUCTOR_MAP.containsKey(key)
            val constructor = if (contains) {
                CONSTRUCTOR_MAP[key]
            } else {
                // A class without a no-argument constructor throws NoSuchMethodException here,
                // which the catch turns into null.
                clazz.getDeclaredConstructor().let { CONSTRUCTOR_MAP[key] = it; it }
            } ?: return null
            constructor.isAccessible = true
            return constructor.newInstance() as P
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /** 反射构建类 */
    fun <P> getInstance(clazz: Class<P>, params: Array<Any>): P? {
        try {
            val keyBuilder = StringBuilder(clazz.name)
            // Key joins runtime class names, e.g. pkg.Foo with (1, "a") gives
            // "pkg.Foo_java.lang.Integer_java.lang.String".
            params.forEach { keyBuilder.append("_").append(it.javaClass.name) }
            val key = keyBuilder.toString()
            val finalConstructor = if (CONSTRUCTOR_MAP.containsKey(key)) CONSTRUCTOR_MAP[key]
            else {
                // Takes the first declared constructor whose arity matches and whose parameters
                // accept every argument, and caches it under the key as soon as it matches.
                clazz.declaredConstructors.firstOrNull { constructor ->
                    val pTypes = constructor.parameterTypes
                    if (pTypes.size != params.size) return@firstOrNull false
                    // With params (1, "a"), a constructor (int, CharSequence) matches: Integer
                    // passes the int check, and String is assignable to CharSequence.
                    for (i in pTypes.indices) {
                        val pType = pTypes[i]
                        val oType = params[i].javaClass
                        // 参数的实际类型都是装箱类型，基本类型参数需与对应装箱类型匹配
                        if (pType.isAssignableFrom(oType)
                            || (pType == Int::class.javaPrimitiveType
                                    && oType == Int::class.javaObjectType)
                            || (pType == Long::class.javaPrimitiveType
                                    && oType == Long::class.javaObjectType)
                            || (pType == Byte::class.javaPrimitiveType
                                    && oType == Byte::class.javaObjectType)
                            || (pType == Float::class.javaPrimitiveType
                                    && oType == Float::class.javaObjectType)
                            || (pType == Double::class.javaPrimitiveType
                                    && oType == Double::class.javaObjectType)
                            || (pType == Boolean::class.javaPrimitiveType
                                    && oType == Boolean::class.javaObjectType)
                            || (pType == Short::class.javaPrimitiveType
                                    && oType == Short::class.javaObjectType)
                            || (pType == Char::class.javaPrimitiveType
                                    && oType == Char::class.javaObjectType)
                            || pType == oType
                        ) continue
                        return@firstOrNull false
                    }
                    CONSTRUCTOR_MAP[key] = constructor
                    true
                }
            }
            if (null == finalConstructor)
                throw IllegalArgumentException("finalConstructor is null")
            finalConstructor.isAccessible = true
            return finalConstructor.newInstance(*params) as P
        } catch (e: Exception) {
            // Every failure, including the missing-constructor case and exceptions from the
            // constructor itself, leaves as IllegalArgumentException carrying only the message.
            throw IllegalArgumentException(e.message)
        }
    }
}
