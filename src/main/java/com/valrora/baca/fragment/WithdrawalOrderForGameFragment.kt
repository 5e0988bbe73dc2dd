/*
 * Declares only argument key constants for this fragment and adds no behavior to BaseFragment.
 */
package com.valrora.baca.fragment

class WithdrawalOrderForGameFragment : BaseFragment() {

    companion object {
        const val KEY_INFO = "key_info"
        const val KEY_ENTRANCE_NOTI = "key_entrance_noti"
        const val KEY_ENTRANCE_LIST = "key_entrance_list"
        const val KEY_ENTRANCE = "key_entrance"
    }
}
