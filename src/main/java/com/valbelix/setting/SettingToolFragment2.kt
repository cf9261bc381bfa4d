/*
 * A settings fragment wires a view-bound layout. Back closes the host activity, and text rows open
 * the user agreement, privacy policy, about and feedback screens. A switch stores a boolean in
 * private shared preferences. onCreateView inflates the binding, then onViewCreated opens the
 * preferences before calling setupViews, which reads them, so that order must hold. The companion
 * keeps a lazily created instance of the separate SettingToolFragment type.
 */
package com.valbelix.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import common.BaseFragment
import common.PolicyUrls
import com.gyf.immersionbar.ImmersionBar
import com.ralrobex.setting.R
import com.ralrobex.setting.databinding.FragmentSettingTool4Binding

class SettingToolFragment2 : BaseFragment() {
    /**
     * Stays null until onViewCreated; setupViews reads and writes the switch state through it.
     */
    private var preferences: SharedPreferences? = null
    companion object{
        private var instance: SettingToolFragment?=null
        /**
         * Creates and stores an instance on the first call, then returns the same object until
         * setInstance replaces or clears it.
         */
        fun getInstance(): SettingToolFragment {
            if (getInstanceOrNull()==null){
                setInstance(SettingToolFragment())
            }
            return getInstanceOrNull() as SettingToolFragment
        }
        fun  getInstanceOrNull():SettingToolFragment? = instance
        fun setInstance(bean:SettingToolFragment?) {
            instance = bean
        }
    }

    private var _binding: FragmentSettingTool4Binding? = null
    /**
     * Throws if read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!

    private fun setupViews(view: View) {
        binding.run {
            titleTv4.text = "设置"

            backIv4.setOnClickListener {
                requireActivity().finish()
            }

            userTv4.setOnClickListener {
                // The policy screen gets its title and the agreement address from PolicyUrls
                // through these two extras.
                val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
                intent.putExtra(
                    PolicyToolsSetActivity.TITLE_EXTRA, "用户协议"
                )
                intent.putExtra(
                    PolicyToolsSetActivity.CONTENT_EXTRA, PolicyUrls.userAgreement
                )
                Log.d("aaaaaaaaa", "userUrl>>${PolicyUrls.userAgreement}")

                requireActivity().startActivity(intent)
            }
            provcyTv4.setOnClickListener {
                val intent = Intent(requireActivity(), PolicyToolsSetActivity::class.java)
                intent.putExtra(
                    PolicyToolsSetActivity.TITLE_EXTRA, "隐私政策"
                )
                intent.putExtra(
                    PolicyToolsSetActivity.CONTENT_EXTRA, PolicyUrls.privacyPolicy
                )
                Log.d("aaaaaaaaa", "policyUrl>>${PolicyUrls.privacyPolicy}")

                requireActivity().startActivity(intent)
            }

            aboutTv4.setOnClickListener {
                val intent = Intent(requireActivity(),AboutToolSetActivity::class.java)
                requireActivity().startActivity(intent)
            }
            // The feedback row is looked up on the view directly rather than through the binding.
            val feedbackLayout = view.findViewById<LinearLayout>(R.id.feed_back_yijian_tools4)
            feedbackLayout.setOnClickListener { startActivity(Intent(activity, FeedBackSettingActivity::class.java)) }
            // The isSetting key defaults to false when absent; the result is null only if the
            // preferences were never opened.
            val isSetting = preferences?.getBoolean("isSetting", false)
            // The stored value is applied before the listener is attached, so restoring it neither
            // writes back nor shows the toast.
            isSetting?.let { settSwitch4.setChecked(it) }
            settSwitch4.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                val edit = preferences?.edit()?.putBoolean("isSetting", isChecked)
                // commit writes synchronously, and every toggle then shows a confirmation toast.
                edit?.commit()
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingTool4Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(false)
        // This must run before setupViews, which reads the stored switch state from these
        // preferences.
        preferences = view.context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE)
        setupViews(view)
    }
}
