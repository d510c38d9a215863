package com.zoho.mestatusiq.widget

import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.data.Customer

// Gson type token for a list of customers.
class CustomerListType : TypeToken<List<Customer>>()
