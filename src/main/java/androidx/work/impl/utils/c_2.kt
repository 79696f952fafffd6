/*
 * Runs one of three jobs chosen by caseId, with source cast to whatever that job needs. Case 0
 * draws the next id for the alarm-manager key from an IdGenerator. Case 1 clears a cached field,
 * deletes a registered installation on the server and then saves the entry without its generated
 * FID. Any other caseId returns a receive method's event stream.
 */
package androidx.work.impl.utils

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallationEntry
import com.tinder.scarlet.internal.servicemethod.ServiceMethod

import java.util.concurrent.Callable

class c_2 (val source: Any, val caseId:Int) : Callable<Any?> {

    @Throws(FirebaseInstallationsException::class)
    override fun call(): Any? {

        if(caseId==0){
            return IdGeneratorKt.`_access$nextId`((source as IdGenerator).a, "next_alarm_manager_id")
        }else if(caseId==1){
            // The clear happens under the instance's own lock, so other code synchronized on it
            // never sees a half-finished update.
            synchronized(source as FirebaseInstallations) {
                source.j = null
            }

            // The entry is read after the clear, then used for the server call and for the local
            // rewrite.
            val prefs: PersistedInstallationEntry = source.c()
            // Remove the installation on the server before clearing the local FID
            if (prefs.isRegistered()) {
                (source.b).deleteFirebaseInstallation(
                        (source.a).options.apiKey,
                        prefs.firebaseInstallationId,
                        (source.a).options.projectId,
                        prefs.refreshToken
                )
            }
            // This runs even when the entry was never registered. If the server delete throws, it
            // is skipped and the exception reaches the caller.
            source.d(prefs.withNoGeneratedFid())
            return null
        }else{
            // Reached for any caseId other than 0 or 1.
            return (source as ServiceMethod.Receive).b
                    .observeEvent()
        }
    }
}
