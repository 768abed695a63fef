package com.obsalia.base.annotation

/**
 * 标记的方法只能在主线程被调用
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class CalledByPresenters
