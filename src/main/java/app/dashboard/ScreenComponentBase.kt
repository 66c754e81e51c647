/*
 * Base type for dashboard child events, carried as DashboardScreenEvent.
 */
package app.dashboard

import presentation.DashboardScreenEvent

abstract class DashboardChildEvent : DashboardScreenEvent
