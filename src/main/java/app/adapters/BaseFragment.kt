/*
 * Makes every subclass supply clearViewCache, which drops its cached views.
 */
package app.adapters

import androidx.fragment.app.Fragment

/**
 * Base of the fragments that keep their looked-up views in a cache; each drops it when its view is
 * destroyed.
 */
abstract class BaseFragment : Fragment() {
    abstract fun clearViewCache()
}
