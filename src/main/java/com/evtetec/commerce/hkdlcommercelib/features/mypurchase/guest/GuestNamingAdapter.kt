/*
 * Binds each hint string to a text field row and writes whatever the user types into a shared map
 * keyed by the row's position. Each edit reassigns the map to the LiveData so that observers, such
 * as an enabled check, see the change.
 */
package com.evtetec.commerce.hkdlcommercelib.features.mypurchase.guest

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.evtetec.commerce.hkdlcommercelib.databinding.CommerceTextFieldBinding
import com.evtetec.hkdlcore.views.bases.HKDLBaseAdapter

class GuestNamingAdapter(private val inputs: MutableLiveData<MutableMap<Int, String>>) : HKDLBaseAdapter<String>(
        bind = { holder, model, position ->
            val binding = holder.binding as CommerceTextFieldBinding
            binding.tvInput.hints = model
            val etContent = binding.tvInput.binding.etContent
            (etContent.tag as? TextWatcher)?.let { etContent.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Changes the existing map and then reassigns it, which makes LiveData
                        // notify observers even though the instance is the same; if the value is
                        // null the edit is dropped.
                        inputs.value = inputs.value?.apply {
                            val id=position
                            set(id, s.toString())
                        }
                    }
                }
            etContent.addTextChangedListener(watcher)
            etContent.tag = watcher
        },
        binding = { inflater, _ ->
            CommerceTextFieldBinding.inflate(inflater)
        }

    )
