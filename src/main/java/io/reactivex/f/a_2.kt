@file:JvmName("a_2")

package io.reactivex.f

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this disposable to the given composite and returns it.
 */
fun Disposable.a(compositeDisposable: CompositeDisposable): Disposable = apply { compositeDisposable.add(this) }
