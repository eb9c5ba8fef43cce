// Stand-in for the store's billing service, which cannot be reached here. Nothing is bought: each
// unlock answers NOT_PURCHASED through the main looper and premium is off. Only a test's own call to
// setPurchase changes the answer.
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ss.berris.PurchaseHelper.PurchaseResult

object BillingManager {

    private var purchase = PurchaseResult.NOT_PURCHASED

    fun setPurchase(result: PurchaseResult) {
        purchase = result
    }

    fun isPremium(): Boolean = purchase == PurchaseResult.PURCHASED_VIP

    object UnlockFlow {
        fun unlock(activity: Activity, from: String, then: (PurchaseResult) -> Unit) {
            Log.i("BillingManager", "unlock $from in ${activity.localClassName}: $purchase")
            Handler(Looper.getMainLooper()).post { then(purchase) }
        }
    }
}
