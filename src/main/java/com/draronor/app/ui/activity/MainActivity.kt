package com.draronor.app.ui.activity

import android.os.Bundle
import com.draronor.app.R
import com.draronor.app.ui.fragment.HomepageFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the homepage in its fragment container.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // On recreation the fragment manager restores the homepage itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HomepageFragment())
                .commit()
        }
    }
}
