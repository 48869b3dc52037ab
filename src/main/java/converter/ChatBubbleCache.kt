package converter

/**
 * The type converter class MetricsDatabase_Impl names as required by the metrics database.
 */
class ChatBubbleCache
