package app.chart

/** The cash box row model (summary.PointModel) with this name and balance. */
fun PointModel(name: String, value: Double): summary.PointModel =
    summary.PointModel().also {
        it.name = name
        it.value = value
    }
