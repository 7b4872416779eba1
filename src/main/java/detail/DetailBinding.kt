package detail

import androidx.databinding.Observable

/**
 * The settings form's values (see app.intervals.IntervalSettings), observable by its binding. The
 * property ids notified are 10 interval, 4 poll, 9 timeout and 5 retry.
 */
class DetailBinding(
    @JvmField var interval: Int = 0,
    @JvmField var poll: Int = 0,
    @JvmField var timeout: Int = 0,
    @JvmField var retry: Int = 0
) : Observable {
    private val callbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.toList().forEach { it.onPropertyChanged(this, fieldId) }
    }
}
