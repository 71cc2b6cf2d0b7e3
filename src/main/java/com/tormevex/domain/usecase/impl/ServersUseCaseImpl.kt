/*
 * Keeps a local server store in step with a loaded list and serves it as domain Server objects.
 * invalidate reads the stored entities, loads the list for a uuid, updates or inserts each loaded
 * host, then deletes stored hosts absent from it. all maps stored entities through the visitor and
 * falls back to invalidate when the store is empty.
 */
package com.tormevex.domain.usecase.impl

import com.tormevex.data.repository.ServersRepository
import com.tormevex.domain.model.server.Server
import com.tormevex.domain.usecase.ServersUseCase
import com.tormevex.domain.visitor.ServerVisitor
import javax.inject.Inject

class ServersUseCaseImpl @Inject constructor(
    private val serversRepository: ServersRepository,
    private val serverVisitor: ServerVisitor
): ServersUseCase {

    override suspend fun invalidate(uuid: String) {

        // Read before any writes, so the insert check and the delete pass both compare against the
        // store as it was.
        val entities = serversRepository.all()

        // If this load throws, nothing has been written yet.
        val response = serversRepository.load(uuid)

        val servers = response.data.servers

        servers.forEach { server ->

            // Unknown hosts, and known hosts whose update returned nothing, are inserted
            if (entities.find { it.host == server.host } == null
                || serversRepository.update(
                    server.host,
                    server.load,
                    server.vip,
                    server.vipAccess
                ) == null
            ) {
                // Only insert writes ip and location fields, because update is given just load and
                // VIP values.
                serversRepository.insert(
                    server.host,
                    server.ip,
                    server.load,
                    server.isoCode,
                    server.countryName,
                    server.cityName,
                    server.vip,
                    server.vipAccess
                )
            }
        }

        // Stored hosts missing from the loaded list are removed
        entities.forEach { entity ->

            if (servers.none { server -> server.host == entity.host }) {

                serversRepository.delete(entity.host)
            }
        }
    }

    override suspend fun all(uuid: String): List<Server> {

        val entities = serversRepository.all()

        // A non-empty store is returned without loading, so entries change only when invalidate
        // runs.
        if (entities.isNotEmpty()) return entities.map { entity ->
            serverVisitor.visit(entity)
        }

        // Nothing stored yet: refresh, then read again
        invalidate(uuid)

        // An empty loaded list gives an empty result.
        return serversRepository.all().map { entity ->
            serverVisitor.visit(entity)
        }
    }
}
