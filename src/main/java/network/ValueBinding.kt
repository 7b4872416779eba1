package network

/** A value a binding shows; kind 13 of MappingCollector lets only these through. */
interface ValueBinding
