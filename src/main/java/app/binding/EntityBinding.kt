package app.binding

/**
 * An alert as a row of the alert list binds it: the alert's own fields on top of the alert binding
 * model (level and logLevel there).
 */
class EntityBinding : model.EntityBinding() {
    @JvmField var systemCode: String? = null
    @JvmField var title: String? = null
    @JvmField var keyword: String? = null
    @JvmField var sound: String? = null
    @JvmField var soundUri: String? = null
    @JvmField var vibrate: Boolean = false

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
        notifyChange()
    }

    fun setSound(sound: String?) {
        this.sound = sound
        notifyChange()
    }
}
