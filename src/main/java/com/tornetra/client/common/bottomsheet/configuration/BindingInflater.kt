/*
 * Supplies a lazy initializer that inflates the configuration sheet's view binding from the owning
 * fragment's layout inflater.
 */
package com.tornetra.client.common.bottomsheet.configuration

import androidx.fragment.app.Fragment
import app.ui.binding.BottomSheetConfigurationBinding

class BindingInflater(
  private val fragment: Fragment
) : () -> BottomSheetConfigurationBinding {
  override fun invoke(): BottomSheetConfigurationBinding =
      BottomSheetConfigurationBinding.inflate(fragment.layoutInflater)
}
