/*
 * Forwards a TriggerSource to request.fetch as a suspend extension on SourceOwner.
 */
package app.loader

import trigger.TriggerSource

suspend fun SourceOwner.suspendedFetch(source: TriggerSource) = request.fetch(source)
