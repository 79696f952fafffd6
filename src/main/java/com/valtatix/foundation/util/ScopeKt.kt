/*
 * Shared IO scope; its supervisor job stops one failing child cancelling its siblings.
 */
package com.valtatix.foundation.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val job = SupervisorJob()
var scope = CoroutineScope(job + Dispatchers.IO)
