/*
 * Routes a stored payload to a result receiver picked by kind when run: kinds 0 and 1 deliver a
 * Serializable result through a ResultDispatcherHolder's dispatcher or an ActivityResultRegistry,
 * and any other kind reports a failed IntentSender send. Each branch casts owner and payload
 * unchecked, so a type that does not match the kind throws ClassCastException.
 */
package app.activityresult

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import app.result.ActivityResultPayload

// Runs one of the deferred activity-result dispatch bodies, selected by kind.
class ActivityResultTask(
    val requestCode: Int,
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = owner as ResultDispatcherHolder
                holder.dispatcher.deliverResult(requestCode, payload as java.io.Serializable)
            }
            1 -> {
                val registry = owner as ActivityResultRegistry
                val value = (payload as ActivityResultPayload).value as java.io.Serializable
                registry.dispatchResult(requestCode, value)
            }
            else -> {
                val registry = owner as ActivityResultRegistry
                val e = payload as IntentSender.SendIntentException
                // Builds the cancel result in the form StartIntentSenderForResult uses, with its
                // request action and the exception as an extra, so the result intent carries the
                // send failure to its reader.
                val failure = Intent()
                    .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(
                        ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION,
                        e,
                    )
                registry.dispatchResult(requestCode, Activity.RESULT_CANCELED, failure)
            }
        }
    }
}
