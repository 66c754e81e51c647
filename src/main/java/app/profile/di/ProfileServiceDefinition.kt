/*
 * Supplies a Koin definition that builds a new ProfileServiceImpl with no dependencies.
 */
package app.profile.di

import org.koin.core.definition.Definition
import profiledata.ProfileServiceImpl

internal val profileServiceDefinition: Definition<ProfileServiceImpl> = {
    ProfileServiceImpl()
}
