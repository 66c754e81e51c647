/*
 * Supplies a Koin definition that builds ProfileRepositoryImpl with the EventLogger resolved from
 * the container.
 */
package app.profile.di

import eventprocessing.EventLogger
import org.koin.core.definition.Definition
import profiledata.ProfileRepositoryImpl

internal val profileRepositoryDefinition: Definition<ProfileRepositoryImpl> = {
    ProfileRepositoryImpl(get<EventLogger>())
}
