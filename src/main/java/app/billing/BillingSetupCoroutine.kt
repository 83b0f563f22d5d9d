package app.billing

import kotlinx.coroutines.CoroutineScope

// Coroutine started once billing setup has finished; runs the service's follow-up step.
fun BillingService.billingSetupCoroutine(): suspend CoroutineScope.() -> Unit = {
    completeSetup()
}
