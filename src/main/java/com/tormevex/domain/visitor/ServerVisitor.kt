/*
 * Copies each ServerEntity field into a Server by position. Adding a column therefore means
 * extending both constructors in the same order.
 */
package com.tormevex.domain.visitor

import com.tormevex.domain.model.server.Server
import com.tormevex.lib.room.entity.ServerEntity
import javax.inject.Inject

/**
 * Turns a stored server row into the domain model.
 */
class ServerVisitor @Inject constructor() {

    fun visit(entity: ServerEntity) = Server(
        entity.host,
        entity.ip,
        entity.load,
        entity.isoCode,
        entity.countryName,
        entity.cityName,
        entity.vip,
        entity.vipAccess
    )
}
