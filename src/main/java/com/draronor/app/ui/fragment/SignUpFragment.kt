/*
 * Collects an email, password and terms checkbox, checks them locally and passes them to the
 * fragment-scoped AuthViewModel to create an account. A sign-up click runs validateInputs and then
 * performSignUp, which shows a loading dialog. The result comes back through the authResult flow,
 * whose collector dismisses that dialog and reports success or failure. A second flow,
 * userDataResult, picks the next screen: MainActivity for a complete profile, or
 * SetupProfileActivity with the missing field names, and either way the hosting activity finishes.
 */
package com.draronor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.draronor.app.R
import com.draronor.app.databinding.FragmentSignUpBinding
import com.draronor.app.ui.activity.AuthActivity
import com.draronor.app.ui.activity.MainActivity
import com.draronor.app.ui.activity.SetupProfileActivity
import com.draronor.app.ui.view.InfoDialog
import com.draronor.app.ui.view.LoadingDialog
import com.draronor.app.ui.viewmodel.AuthResult
import com.draronor.app.ui.viewmodel.AuthViewModel
import com.draronor.app.ui.viewmodel.UserDataResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {
    private val viewModel: AuthViewModel by viewModels()


    private var _binding: FragmentSignUpBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated, before either collector starts, because the authResult collector
     * dismisses it.
     */
    private lateinit var loadingDialog: LoadingDialog

    companion object {

        fun newInstance(): SignUpFragment {
            return SignUpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())

        // Initialize animations
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        // Apply animations
        binding.title.startAnimation(fadeIn)
        binding.subtitle.startAnimation(fadeIn)
        binding.emailLayout.startAnimation(fadeIn)
        binding.passwordLayout.startAnimation(fadeIn)
        binding.termsCheckbox.startAnimation(fadeIn)
        binding.signUpButton.startAnimation(fadeIn)
        binding.continueGoogleButton.startAnimation(fadeIn)
        binding.continueAppleButton.startAnimation(fadeIn)
        binding.signInText.startAnimation(fadeIn)

        binding.backButton.setOnClickListener {
            // Closes the hosting activity together with the activities below it that share its
            // affinity.
            activity?.finishAffinity()
        }

        binding.signInText.setOnClickListener {
            (activity as? AuthActivity)?.navigateToSignIn()
        }

        binding.continueGoogleButton.setOnClickListener {
        }

        binding.continueAppleButton.setOnClickListener {
        }

        binding.signUpButton.setOnClickListener {
            if (validateInputs()) {
                performSignUp()
            }
        }

        // Collected in viewLifecycleOwner's scope, so this ends at onDestroyView and a view
        // recreated on return from the sign-in screen does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.authResult.collect { result ->
                loadingDialog.dismiss()

                when (result) {
                    is AuthResult.Success -> {
                        showInfoDialog("Sign Up Sucess!", "You will be redirected in a moment.")
                    }

                    is AuthResult.Error -> {
                        showInfoDialog("Sign Up Failed!", "Please try again.")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userDataResult.collect { result ->
                when (result) {
                    is UserDataResult.Complete -> navigateToMainActivity()
                    is UserDataResult.Incomplete -> navigateToSetupProfileActivity(result.missingFields)
                    is UserDataResult.Error -> {
                        // Unlike showInfoDialog, this does not check whether the fragment is still
                        // attached or the activity is alive.
                        InfoDialog.show(
                            requireContext(),
                            "Error",
                            result.message
                        )
                    }
                }
            }
        }
    }

    private fun validateInputs(): Boolean {

        val email = binding.emailLayout.text
        val password = binding.passwordLayout.text

        if (email.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showInfoDialog("Email is not Valid!", "Your email is not valid.")
            return false
        }
        if (password.isNullOrEmpty() || password.length < 6) {
            showInfoDialog(
                "Password is not Valid!",
                "Your password must be at least 6 characters long."
            )
            return false
        }
        if (!binding.termsCheckbox.isChecked) {
            showInfoDialog(
                "Terms and Agreement!",
                "You must agree to our Terms and Agreement."
            )
            return false
        }

        return true
    }

    /**
     * Launched in the fragment's own lifecycleScope rather than the view's. The dialog is skipped
     * if the fragment is detached or the activity is finishing or destroyed.
     */
    fun showInfoDialog(title: String, message: String) {
        lifecycleScope.launch {
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                InfoDialog.show(requireContext(), title, message, 5000L)
            }
        }
    }

    fun navigateToSetupProfileActivity(missingFields: List<String>) {
        val intent = Intent(requireContext(), SetupProfileActivity::class.java)
        // The extra needs an ArrayList, so the List is copied into one.
        intent.putStringArrayListExtra("missingFields", ArrayList(missingFields))
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.activity_transitions, R.anim.fade_out)
        // Finishing here removes the auth screen from the back stack, so Back does not return to
        // sign-up.
        requireActivity().finish()
    }

    fun navigateToMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.activity_transitions, R.anim.fade_out)
        requireActivity().finish()
    }

    private fun performSignUp() {
        val email = binding.emailLayout.text
        val password = binding.passwordLayout.text

        loadingDialog.show("Signing up...")
        // The !! assertions depend on validateInputs having rejected null or empty text just
        // before this call. The loading dialog stays up until authResult emits.
        viewModel.signUp(email!!, password!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment instance can outlive its view.
        _binding = null
    }
}
