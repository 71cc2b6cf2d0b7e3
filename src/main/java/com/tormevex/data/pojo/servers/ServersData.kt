/*
 * Payload of ApiService.servers, found inside DataResponse's data field.
 */
package com.tormevex.data.pojo.servers

import com.tormevex.domain.model.server.Server

data class ServersData(
    val servers: List<Server>,
)
