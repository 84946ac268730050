package `in`.torvenor.sdk.gateway

// Supplies the activity's view model factory (0), view model store (1) or creation extras (other).
internal class TorvenorViewModelSupplier<T>(private val activity: TorvenorActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        1 -> activity.viewModelStore as T
        0 -> activity.defaultViewModelProviderFactory as T
        else -> activity.defaultViewModelCreationExtras as T
    }
}
