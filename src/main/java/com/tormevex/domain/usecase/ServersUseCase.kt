/*
 * Lists servers for a uuid; the component backs it with ServersRepository and ServerVisitor.
 */
package com.tormevex.domain.usecase

import com.tormevex.domain.model.server.Server

interface ServersUseCase {
    suspend fun invalidate(uuid: String)
    suspend fun all(uuid: String): List<Server>
}
