/*
 * Supplies one shared instance each of the Firebase auth and Firestore clients, a credentials
 * manager, and the two repository implementations, all installed in the singleton component. Hilt
 * resolves the graph from the parameters: the hydration repository is built from Firestore, and
 * the auth repository takes the auth client, Firestore, the credentials manager and that hydration
 * repository. The order of the methods in the object does not affect the order in which Hilt
 * builds the instances.
 */
package com.draronor.app.di

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.draronor.app.data.repository.AuthRepositoryImpl
import com.draronor.app.data.repository.HydrationRepositoryImpl
import com.draronor.app.data.source.local.CredentialsManager
import com.draronor.app.domain.repository.AuthRepository
import com.draronor.app.domain.repository.HydrationRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideCredentialsManager(@ApplicationContext context: Context): CredentialsManager {
        // Built from the application context, which lives as long as this singleton, so it keeps
        // no activity alive.
        return CredentialsManager(context)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(
        firebaseAuth: FirebaseAuth,
        firestore: FirebaseFirestore,
        credentialsManager: CredentialsManager,
        hydrationRepository: HydrationRepository
    ): AuthRepository {
        return AuthRepositoryImpl(
            firebaseAuth,
            firestore,
            credentialsManager,
            hydrationRepository
        )
    }

    @Provides
    @Singleton
    fun provideHydrationRepository(
        firestore: FirebaseFirestore
    ): HydrationRepository {
        return HydrationRepositoryImpl(firestore)
    }
}
