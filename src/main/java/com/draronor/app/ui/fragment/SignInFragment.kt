/*
 * Shows the sign-in screen, checks the typed email and password, and passes them with the checkbox
 * state to AuthViewModel.signIn. Two coroutines tied to the view lifecycle collect the view
 * model's flows. An auth result first closes the loading dialog, and on success calls
 * viewModel.checkUserData, whose outcome arrives on the second flow and decides the next screen. A
 * complete profile opens MainActivity and an incomplete one opens SetupProfileActivity with the
 * missing field names; both finish the host activity. Errors from either step are shown through
 * InfoDialog.
 */
package com.draronor.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.draronor.app.R
import com.draronor.app.databinding.FragmentSignInBinding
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
class SignInFragment : Hilt_SignInFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is nulled afterwards
     * so the fragment does not keep a destroyed view alive.
     */
    private var _binding: FragmentSignInBinding? = null
    /**
     * Throws if read while no view exists, so it must only be used from view callbacks, listeners
     * and view-scoped coroutines.
     */
    private val binding get() = _binding!!
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Created in onViewCreated; performSignIn shows it and the auth collector dismisses it, so
     * neither may run before the view is set up.
     */
    internal lateinit var loadingDialog: LoadingDialog


    companion object {
        fun newInstance(): SignInFragment {
            return SignInFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())

        // fade in all redering components
        val fadeInAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)

        // One animation instance is started on every listed view, so they all fade in together.
        binding.title.startAnimation(fadeInAnimation)
        binding.subtitle.startAnimation(fadeInAnimation)
        binding.emailLayout.startAnimation(fadeInAnimation)
        binding.passwordLayout.startAnimation(fadeInAnimation)
        binding.signInButton.startAnimation(fadeInAnimation)
        binding.continueGoogleButton.startAnimation(fadeInAnimation)
        binding.continueAppleButton.startAnimation(fadeInAnimation)

        // Set title and introduction description
        binding.title.text = "Welcome Back! \uD83D\uDC4B"
        binding.subtitle.text = "Sign in to continue tracking your hydration journey and achieving your goals."
        // Set up back button
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.continueGoogleButton.setOnClickListener {

        }
        // apple sign in
        binding.continueAppleButton.setOnClickListener {
        }
        // sign in
        binding.signInButton.setOnClickListener {
            // Sign-in starts only when validation passes; validateInputs shows its own dialog when
            // it fails.
            if(validateInputs()){
                performSignIn()
            }
        }

        // Observe auth state
        // Observe authentication result
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection ends with the view, so a recreated view does not add a second collector.
            viewModel.authResult.collect { result ->
                loadingDialog.dismiss()
                // The loading dialog is already closed here for every emission, including those
                // that fall into the empty else branch.
                when (result) {
                    is AuthResult.Success -> {
                        // The dialog is launched in the fragment's own scope, so it can still
                        // appear while checkUserData leads on to navigation.
                        showInfoDialog("Sign In Sucess!", "You will be redirected in a moment")
                        // Authentication successful, check user data
                        checkUserData()
                    }
                    is AuthResult.Error -> {
                        // Authentication failed
                        Log.d("errorSignIn","Error: ${result.message}")
                        showInfoDialog("Sign In Failed!", result.message)
                    }
                    else -> { }
                }
            }
        }

        // Observe user data check result
        viewLifecycleOwner.lifecycleScope.launch {
            // The only collector of userDataResult, so each result navigates once.
            viewModel.userDataResult.collect { result ->
                when (result) {
                    is UserDataResult.Complete -> {
                        // All user data is complete, navigate to main activity
                        navigateToMainActivity()
                    }
                    is UserDataResult.Incomplete -> {
                        // Some user data is missing, navigate to setup activity
                        Log.d("errorSignIn","Error: ${result.missingFields}")
                        navigateToSetupActivity(result.missingFields)
                    }
                    is UserDataResult.Error -> {
                        // Error checking user data
                        Log.d("errorSignIn","Error: ${result.message}")
                        showInfoDialog("Error", result.message)
                    }
                    else -> { }
                }
            }
        }
    }

    private fun validateInputs(): Boolean {
        val email = binding.emailLayout.findViewById<TextView>(R.id.auth_text).text.toString()
        val password = binding.passwordLayout.findViewById<TextView>(R.id.auth_text).text.toString()

        // Checks run in order and stop at the first failure. With an email of "user@" and an empty
        // password, only the email dialog appears. The password is checked only for being empty.
        return when {
            email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                showInfoDialog("Email Not Valid!", "Your email is not valid.")
                false
            }
            password.isEmpty() -> {
                showInfoDialog("Password is Empty!", "Your password cannot be empty.")
                false
            }
            else -> true
        }
    }

    internal fun showInfoDialog(title: String, message: String) {
        lifecycleScope.launch {
            // This runs inside the launched coroutine, so a fragment that was removed or an
            // activity that is closing by then gets no dialog attached.
            if (isAdded && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                InfoDialog.show(requireContext(), title, message, 5000L)
            }
        }
    }

    internal fun checkUserData() {
        // Call the ViewModel to check all required user data; the collector from onViewCreated
        // takes the result.
        viewModel.checkUserData()
    }


    private fun performSignIn() {
        val email = binding.emailLayout.findViewById<TextView>(R.id.auth_text).text.toString()
        val password = binding.passwordLayout.findViewById<TextView>(R.id.auth_text).text.toString()
        // The checkbox state is sent to signIn as its remember flag.
        val remember = binding.termsCheckbox.isChecked

        // The dialog is shown before the call so it covers the whole request until the authResult
        // collector closes it.
        loadingDialog.show("Signing in...")
        viewModel.signIn(email, password, remember)
    }



    internal fun navigateToMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        startActivity(intent)
        // This is called right after startActivity so the custom animations apply to this
        // transition.
        requireActivity().overridePendingTransition(R.anim.activity_transitions, R.anim.fade_out)
        // Finishing the host activity keeps back navigation from returning to the sign-in screen.
        requireActivity().finish()
    }

    internal fun navigateToSetupActivity(missingFields: List<String>) {
        val intent = Intent(requireContext(), SetupProfileActivity::class.java).apply {
            // putStringArrayListExtra needs an ArrayList, so the list is copied into one. Whatever
            // reads it must use the same "missingFields" key.
            putStringArrayListExtra("missingFields", ArrayList(missingFields))
        }
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.activity_transitions, R.anim.fade_out)
        requireActivity().finish()
    }

    // Remember to clean up the binding when the view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null
    }
}
