package detail

import androidx.databinding.Observable

/**
 * The settings form's values (see app.intervals.IntervalSettings), observable by its binding. The
 * property ids notified are 10 interval, 4 poll, 9 timeout and 5 retry.
 */
class DetailBinding(
    interval: Int = 0,
    poll: Int = 0,
    timeout: Int = 0,
    retry: Int = 0
) : Observable {
    /** The fields under the names the form's binding reads and writes (PagesFormBindingImpl). */
    @JvmField var nameValue: Int = retry
    @JvmField var subtitleValue: Int = interval
    @JvmField var descriptionValue: Int = timeout
    @JvmField var progress: Int = poll

    var interval: Int get() = subtitleValue; set(value) { subtitleValue = value }
    var poll: Int get() = progress; set(value) { progress = value }
    var timeout: Int get() = descriptionValue; set(value) { descriptionValue = value }
    var retry: Int get() = nameValue; set(value) { nameValue = value }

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
