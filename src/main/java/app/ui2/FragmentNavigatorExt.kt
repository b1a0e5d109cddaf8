/*
 * Kotlin extension forms of FragmentNavigatorKt.getNavigator for fragments and activities, so
 * Kotlin code can call getNavigator() on either receiver.
 */
@file:JvmName("FragmentNavigatorExtensions")

package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartelix.component.helper.FragmentNavigator

/** Kotlin form of [FragmentNavigatorKt.getNavigator]. */
fun Fragment.getNavigator(): FragmentNavigator = FragmentNavigatorKt.getNavigator(this)

fun FragmentActivity.getNavigator(): FragmentNavigator = FragmentNavigatorKt.getNavigator(this)
