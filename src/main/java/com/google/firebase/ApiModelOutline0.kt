/*
 * Forwards single Android framework calls on Material, ViewPager2, class-loader and
 * resource-loader objects through static entry points, so Java code can call them without holding
 * an instance. Each method either makes one framework call with its arguments unchanged and
 * returns that result, or does nothing at all. No state is kept between calls, and the calls need
 * no particular order.
 */
package com.google.firebase

import android.content.Context
import android.content.res.TypedArray
import android.content.res.loader.ResourcesLoader
import android.util.AttributeSet
import android.view.ViewStructure
import android.view.autofill.AutofillId

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.textfield.TextInputLayout

import dalvik.system.DelegateLastClassLoader

object ApiModelOutline0 {
    @JvmStatic
    fun createResourcesLoader(): ResourcesLoader {
        // Returns a new, empty loader on every call; no resource providers are added here.
        return ResourcesLoader()
    }

    @JvmStatic
    fun getTextInputAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // Null passes straight through when the layout has no autofill id yet.
        return textInputLayout.getAutofillId()
    }

    @JvmStatic
    fun createDelegateLastClassLoader(dexPath: String, parent: ClassLoader?): DelegateLastClassLoader {
        // A delegate-last loader looks in dexPath before asking the parent; a null parent is
        // passed on unchanged.
        return DelegateLastClassLoader(dexPath, parent)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun saveViewPagerAttributeData(viewPager2: ViewPager2, context: Context, styleable: IntArray, attributeSet: AttributeSet?, typedArray: TypedArray, defStyleAttr: Int, defStyleRes: Int) {
        // All six values after the pager go in their received order, so a swapped defStyleAttr and
        // defStyleRes would not be caught.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes)
    }

    @JvmStatic
    fun setAppBarKeyboardNavigationCluster(appBarLayout: AppBarLayout, isCluster: Boolean) {
        appBarLayout.setKeyboardNavigationCluster(isCluster)
    }

    @JvmStatic
    fun setBottomAppBarAmbientShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        // The color is a packed ARGB int, as for the spot color below.
        bottomAppBar.setOutlineAmbientShadowColor(color)
    }

    @JvmStatic
    fun setNavigationItemDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled)
    }

    @JvmStatic
    fun setSearchBarHandwritingBoundsOffsets(searchBar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // The order of the offsets must stay left, top, right, bottom to match the target call.
        searchBar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    @JvmStatic
    fun setSearchBarHandwritingDelegatorCallback(searchBar: SearchBar, callback: Runnable?) {
        // A null callback is forwarded as given.
        searchBar.setHandwritingDelegatorCallback(callback)
    }

    @JvmStatic
    fun provideTextInputAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        // The flags pass through unchanged, as in the virtual-structure variant below.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun secondNoOp() {
    }

    @JvmStatic
    fun setBottomAppBarSpotShadowColor(bottomAppBar: BottomAppBar, color: Int) {
        bottomAppBar.setOutlineSpotShadowColor(color)
    }

    @JvmStatic
    fun provideTextInputAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }
}
