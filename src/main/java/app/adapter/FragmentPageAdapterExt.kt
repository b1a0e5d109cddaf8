/*
 * Gives Kotlin callers extension functions that pass a fragment or activity to
 * FragmentPageAdapterKt.toPageAdapter.
 */
@file:JvmName("FragmentPageAdapterExtensions")

package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartelix.component.adapter.FragmentPageAdapter

/** Kotlin form of [FragmentPageAdapterKt.toPageAdapter]. */
fun Fragment.toPageAdapter(): FragmentPageAdapter = FragmentPageAdapterKt.toPageAdapter(this)

/**
 * The same delegation for an activity host.
 */
fun FragmentActivity.toPageAdapter(): FragmentPageAdapter = FragmentPageAdapterKt.toPageAdapter(this)
