package unnamed

/** One data centre the sign-in page can switch to (IAMConfig.dataCenters); endpoint is its accounts server. */
class DataCenter(@JvmField val endpoint: String?)
