package com.evtetec.hkdlcore.services

import com.evtetec.hkdlcore.models.bases.UDSBaseObjectResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * Calls return the raw Response rather than throwing on HTTP errors, so callers check the status;
 * getS3File may get 304 with no body when the file is unchanged.
 */
interface CommonResourceService {

  /**
   * Retrieves the content of a file from UDS.
   *
   * @param url The URL of the file to be retrieved.
   * @return A Response containing the content of the file as a ResponseBody.
   */
  @GET
  suspend fun getUDSFile(@Url url: String): Response<ResponseBody>

  /**
   * Retrieves the last update times of the configurations from UDS.
   *
   * @return A Response containing a map of the last update times.
   */
  @GET("/uds/svc/last-update-time/")
  suspend fun getConfigLastUpdateTime(): Response<UDSBaseObjectResponse<Map<String, String>>>

  /**
   * Retrieves the content of a file from S3.
   *
   * @param header The 'If-Modified-Since' value
   * @param url The URL of the file to be retrieved.
   * @return A Response containing the content of the file as a ResponseBody.
   */
  @GET
  suspend fun getS3File(
    @Header("If-Modified-Since") header: String?,
    @Url url: String,
  ): Response<ResponseBody>
}
