/*
 * Declares Retrofit calls for GET, POST, PUT and DELETE that take the whole request URL through
 * @Url and return the response body as a raw String. POST and PUT also send a string body.
 */
package com.zoho.mestatusiq.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface APIInterface {
    @GET
    fun getAPIResponseString(@Url url: String): Call<String>

    @POST
    fun getPostAPIResponseString(@Body json: String, @Url url: String): Call<String>

    @PUT
    fun getPutAPIResponseString(@Body json: String, @Url url: String): Call<String>

    @DELETE
    fun getDeleteResponseString(@Url url: String): Call<String>
}
