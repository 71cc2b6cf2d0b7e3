/*
 * Retrofit interface for the backend, with Gson handling the bodies and replies. Each path begins
 * with a slash, so it resolves from the host root of the base URL set in SingletonComponent and
 * drops any path that URL has. peer is the exception: it posts to whatever full URL it is given.
 * Most replies wrap their payload in DataResponse.
 */
package com.tormevex.lib.retrofit.api

import com.tormevex.data.pojo.DataResponse
import com.tormevex.data.pojo.apperror.AppErrorRequest
import com.tormevex.data.pojo.connection.ConnectionRequest
import com.tormevex.data.pojo.invite.InviteRequest
import com.tormevex.data.pojo.log.LogRequest
import com.tormevex.data.pojo.peer.PeerRequest
import com.tormevex.data.pojo.poll.PollRequest
import com.tormevex.data.pojo.register.RegisterRequest
import com.tormevex.data.pojo.review.ReviewRequest
import com.tormevex.data.pojo.review.ShowReviewRequest
import com.tormevex.data.pojo.servers.ServersData
import com.tormevex.domain.model.client.Client
import com.tormevex.domain.model.inappush.InAppPush
import com.tormevex.domain.model.peer.Peer
import com.tormevex.domain.model.poll.Poll
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @POST("/api/v1/register")
    suspend fun register(@Body request: RegisterRequest): DataResponse<Client>

    @POST("/api/v1/vpoll")
    suspend fun poll(@Body request: PollRequest): DataResponse<Poll>

    /**
     * The uuid travels in the query string; there is no body.
     */
    @GET("/api/v1/servers")
    suspend fun servers(@Query("uuid") uuid: String): DataResponse<ServersData>

    // Asked of the signaling server, whose address the poll hands out.
    @POST
    suspend fun peer(@Url url: String, @Body request: PeerRequest): DataResponse<Peer>

    /**
     * Functions with no return type ignore the reply body, and Retrofit still throws HttpException
     * on a non-2xx status.
     */
    @POST("/api/v1/invite")
    suspend fun invite(@Body request: InviteRequest)

    @POST("/api/v1/review")
    suspend fun review(@Body request: ReviewRequest)

    @POST("/api/v1/review/show")
    suspend fun showReview(@Body request: ShowReviewRequest)

    /**
     * data may be null here, and InAppPushRepository passes that null on to its callers.
     */
    @GET("/api/v1/push")
    suspend fun inAppPush(@Query("uuid") uuid: String): DataResponse<InAppPush?>

    @POST("/api/v1/error")
    suspend fun appError(@Body request: AppErrorRequest)

    @POST("/api/v1/logs")
    suspend fun logs(@Body request: LogRequest)

    @POST("/api/v1/connection")
    suspend fun connection(@Body request: ConnectionRequest)
}
