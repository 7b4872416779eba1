package app.flow.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each value of upstream with the mapping of kind (see MappingCollector); kind 0
 * maps a list of log rows to the models the history shows.
 */
class MappingFlow(@JvmField val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MappingCollector(collector, kind))
    }
}
