package com.obsalia.base.annotation

/**
 * 标记的方法只能在子线程被调用（业务处理线程不属于子线程）
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class CalledByModel
