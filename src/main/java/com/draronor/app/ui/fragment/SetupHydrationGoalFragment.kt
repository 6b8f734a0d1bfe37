/*
 * Loads a bundled TensorFlow Lite model when the view is created, then fetches the current user
 * through the view model and turns the profile into five numbers for the model to predict a
 * hydration goal. The model is loaded first, and then a coroutine asks for the user. A found user
 * goes to processUserData, which runs the interpreter and hands the single output value to the
 * registered listener. Failures appear only in the subtitle text. The binding and the interpreter
 * both live with the view and are released in onDestroyView.
 */
package com.draronor.app.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.draronor.app.databinding.FragmentSetupHydrationGoalBinding
import com.draronor.app.domain.model.User
import com.draronor.app.ui.viewmodel.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileInputStream
import java.nio.channels.FileChannel
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter

/**
 * Fragment for setting up the hydration goal and processing user data
 * for prediction using a TensorFlow Lite model.
 */
@AndroidEntryPoint
class SetupHydrationGoalFragment : Hilt_SetupHydrationGoalFragment() {

    private var _binding: FragmentSetupHydrationGoalBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only when loadTFLiteModel succeeds, so later code must allow for it being uninitialized.
     */
    private lateinit var tflite: Interpreter

    /**
     * Receives the predicted goal; while null, the prediction is only logged.
     */
    private var onContinueClickListener: ((Float) -> Unit)? = null

    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetupHydrationGoalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model must be loaded before the prediction starts, because processUserData reads
        // tflite.
        loadTFLiteModel()
        predictHydrationGoal()
    }

    private fun loadTFLiteModel() {
        try {
            val assetFileDescriptor = requireContext().assets.openFd("hydrate_hero_v3.tflite")
            val fileDescriptor = assetFileDescriptor.fileDescriptor
            val fileInputStream = FileInputStream(fileDescriptor)
            val fileChannel = fileInputStream.channel
            val startOffset = assetFileDescriptor.startOffset
            val declaredLength = assetFileDescriptor.declaredLength
            // startOffset and declaredLength pick out just this asset's bytes inside the file the
            // descriptor belongs to.
            val modelBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            tflite = Interpreter(modelBuffer)
            // The mapped buffer stays valid once the stream and the descriptor are closed.
            fileInputStream.close()
            assetFileDescriptor.close()
        } catch (e: Exception) {
            Log.e("Model Processing", "Error loading TFLite model", e)
        }
    }

    private fun predictHydrationGoal() {
        binding.subtitleText.text = "Analyzing your data..."
        // The view lifecycle scope cancels this work when the view is destroyed, so the binding is
        // not touched after it is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = authViewModel.getCurrentUserUseCase()
            // Success with a null user and outright failure each get their own message; the
            // branches never both run.
            if (result.isSuccess && result.getOrNull() != null) {
                processUserData(result.getOrNull()!!)
            } else if (result.isSuccess) {
                binding.subtitleText.text = "Error: User data not available"
            }

            if (result.isFailure) {
                binding.subtitleText.text = "Error: Failed to retrieve user data"
            }
        }
    }

    // Runs the model on the user's data and passes the predicted goal to the listener.
    private fun processUserData(user: User) {
        // One row of five values: age, height, weight, activity code, gender code. Missing numbers
        // become 0, so age 30, height 175, weight 70, "Very Active", "Male" gives [30, 175, 70, 4,
        // 1].
        val inputArray = arrayOf(
            floatArrayOf(
                user.age?.toFloat() ?: 0f,
                user.height?.toFloat() ?: 0f,
                user.weight?.toFloat() ?: 0f,
                mapActivityLevel(user.activityLevel),
                mapGender(user.gender)
            )
        )

        Log.d("Model Processing", "Input data: ${inputArray[0].joinToString()}")

        val outputArray = arrayOf(FloatArray(1))

        try {
            // If the model never loaded, reading tflite throws
            // UninitializedPropertyAccessException, which the catch below handles.
            tflite.run(inputArray, outputArray)
            val hydrationGoal = outputArray[0][0]
            Log.d("Model Processing", "Calculated hydration goal: $hydrationGoal")

            onContinueClickListener?.invoke(hydrationGoal)
        } catch (e: Exception) {
            Log.e("Model Processing", "Error running TFLite model", e)
            binding.subtitleText.text = "Error: Failed to calculate hydration goal"
        }
    }

    private fun mapActivityLevel(activityLevel: String?): Float {
        // Matching is exact and case-sensitive, so null or any other text maps to 1.
        return when (activityLevel) {
            "Light Activity" -> 2f
            "Moderate Active" -> 3f
            "Very Active" -> 4f
            else -> 1f
        }
    }

    private fun mapGender(gender: String?): Float {
        // Matching ignores case, and anything other than "male", including null, maps to 0.
        return when (gender?.lowercase()) {
            "male" -> 1f
            "female" -> 0f
            else -> 0f
        }
    }

    /**
     * The listener is read when the prediction finishes, so a goal produced before one is set is
     * not delivered.
     */
    fun setOnContinueClickListener(listener: (Float) -> Unit) {
        onContinueClickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The check is needed because a failed load leaves tflite unset, and touching it would
        // throw.
        if (::tflite.isInitialized) {
            tflite.close()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = SetupHydrationGoalFragment()
    }
}
