/*
 * A bottom sheet with two actions: one reopens EditGuardianActivity with "check" set to true and
 * finishes the hosting activity, while the other only dismisses the sheet.
 */
package cn.brimetec.chat.kit.settings.young

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.brimetec.chat.kit.databinding.FragmentMainMoreBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MainMoreBottomFragment : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentMainMoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMoreBinding.inflate(inflater)
        viewInit()

        return binding.root
    }

    fun viewInit() {
        binding.tvRest.setOnClickListener(this)
        binding.buttonClose.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.tvRest -> {
                val intent =
                    Intent(requireActivity(), EditGuardianActivity::class.java)
                intent.putExtra("check", true)
                startActivity(intent)
                // Finishes the host activity, not just the sheet, so the host is gone from the
                // back stack once the new screen opens.
                requireActivity().finish()
            }

            binding.buttonClose -> {
                dismiss()
            }
        }
    }

}
