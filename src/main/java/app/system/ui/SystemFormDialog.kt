package app.system.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.binding.FragmentSystemFormBinding
import br.com.misavan.chebibsismonitor.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The form of a system: code, user and password. Opened with "extraSystem" it edits the stored
 * system with that code, otherwise it adds one.
 */
class SystemFormDialog : DialogFragment() {
    /**
     * Computed once, on first read; null means add mode, which also enables the code field.
     */
    @JvmField
    val systemCode: Lazy<String?> = lazy { ExtraSystemSupplier(this, 0).invoke() as String? }

    /**
     * Resolved through Koin on first access, which is in the collector launched from
     * onCreateDialog, with parameters from ExtraSystemSupplier variant 1.
     */
    @OptIn(KoinInternalApi::class)
    val viewModel: SystemFormViewModel by lazy {
        resolveViewModel(SystemFormViewModel::class, viewModelStore, null, defaultViewModelCreationExtras, null,
            getKoinScope()) { ExtraSystemSupplier(this, 1).invoke() as ParametersHolder }
    }

    /**
     * Null until onCreateDialog runs; render and onConfirmClick return early while it is null.
     */
    var binding: FragmentSystemFormBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent and not attached, because the dialog takes the root view through
        // setView.
        val b = DataBindingUtil.inflate<FragmentSystemFormBinding>(layoutInflater, R.layout.fragment_system_form, null, false)
        binding = b
        b.titleView.setText(R.string.system_form_title)
        b.subtitleView.setText(R.string.system_form_subtitle)
        // The code of an edited system is its key, so it is not changed here.
        b.codeInput.isEnabled = systemCode.value == null
        // Collection stops when the dialog stops and starts again on start. The StateFlow then
        // re-delivers its current value, so render always sees the latest state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                @Suppress("UNCHECKED_CAST")
                (viewModel.state as StateFlow<SystemFormUiState>).collect { render(it) }
            }
        }
        // The buttons get null listeners here; onStart replaces them once the dialog is shown.
        return MaterialAlertDialogBuilder(requireContext())
            .setView(b.root)
            .setPositiveButton(R.string.save_button, null)
            .setNegativeButton(R.string.cancel_button, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Set here so that a refused or failed save leaves the dialog open.
        val dialog = dialog as AlertDialog
        // The buttons exist only after the dialog is shown, which super.onStart does, so this must
        // follow it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(FragmentClickListener(this, 1))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(FragmentClickListener(this, 0))
    }

    private fun render(state: SystemFormUiState) {
        val b = binding ?: return
        // Rebinds only when the state holds a different form object, so re-emissions carrying the
        // same form do not run a full rebind.
        if (b.binding !== state.system) {
            b.binding = state.system
            b.invalidateAll()
            b.executePendingBindings()
        }
        b.progressBar.visibility = if (state.status == LoadState.LOADING) View.VISIBLE else View.GONE
        when {
            // A failed load and a failed save show different messages on the code field.
            state.status == LoadState.ERROR ->
                b.codeLayout.error = getString(if (state.event == SystemFormAction.LOAD) R.string.system_load_error else R.string.system_add_error)
            // Only a successful save closes the dialog; a successful load leaves it open for
            // editing.
            state.event == SystemFormAction.SAVE && state.status == LoadState.SUCCESS -> dismiss()
        }
    }

    fun onConfirmClick() {
        val b = binding ?: return
        @Suppress("UNCHECKED_CAST")
        val form = (viewModel.state as StateFlow<SystemFormUiState>).value.system
        // isBlank also rejects a code of only spaces; the save task trims the code before using
        // it.
        if (form.code.isBlank()) {
            b.codeLayout.error = getString(R.string.system_code_required)
            return
        }
        b.codeLayout.error = null
        // Launched in the view model's scope, so the save runs on even if the dialog goes away
        // meanwhile.
        viewModel.viewModelScope.launch(block = SaveSystemTask(viewModel))
    }
}
