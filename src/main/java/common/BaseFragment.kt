package common

import androidx.fragment.app.Fragment

/**
 * The base of the settings pages (also named base.BaseFragment, whose caller now imports this one).
 */
open class BaseFragment : Fragment()
