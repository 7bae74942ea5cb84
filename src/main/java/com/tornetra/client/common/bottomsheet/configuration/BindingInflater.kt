package com.tornetra.client.common.bottomsheet.configuration

import androidx.fragment.app.Fragment
import databinding.DialogConfigurationBinding

/**
 * Used as the lazy initializer for the dialog's binding, so inflation happens on first access
 * through the fragment's own inflater.
 */
class BindingInflater(
  private val fragment: Fragment
) : () -> DialogConfigurationBinding {
  override fun invoke(): DialogConfigurationBinding =
      DialogConfigurationBinding.inflate(fragment.layoutInflater)
}
