package app.binding

/**
 * An alert as the alert list's mapping fills it (MappingCollector): the alert binding model under
 * the alert's own names, title the description, keyword the name, sound the subtitle, vibrate the
 * active box.
 */
class EntityBinding : model.EntityBinding() {
    var title: String?
        get() = description
        set(value) {
            description = value ?: ""
        }

    val keyword: String get() = name

    val sound: String get() = subtitle

    var vibrate: Boolean
        get() = active
        set(value) {
            active = value
        }

    fun setKeyword(keyword: String?) = setName(keyword ?: "")

    fun setSound(sound: String?) = setSubtitle(sound ?: "")
}
