/*
 * Draws a compact location picker pinned to the top of an enclosing Box on the home screen.
 * HomeLocationsCompact shows a shimmer placeholder while no server is selected. Otherwise it shows
 * the selected server in a header card that toggles a dropdown card, which groups the server list
 * by country name into collapsible clusters. Each cluster lists its servers; tapping one calls
 * connect, or calls disconnect when it equals the selected server. Selection leaves this file only
 * through the connect and disconnect callbacks, and connecting through a cluster also collapses
 * the dropdown.
 */
package com.tormevex.ui.screen.home.composable

import android.graphics.drawable.Drawable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.tormevex.R
import com.tormevex.domain.model.server.Server
import com.tormevex.ui.theme.TormeVexVPNTheme
import com.tormevex.utility.connection.ConnectionStateProcessor
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.murgupluoglu.flagkit.FlagKit

/**
 * Extends BoxScope because its children place themselves with align against the caller's Box. A
 * null server is treated as still loading whatever servers holds, so the placeholder wins even
 * when the list has already arrived.
 */
@Composable
fun BoxScope.HomeLocationsCompact(
    server: Server?,
    servers: List<Server>?,
    connect: (Server) -> Unit,
    disconnect: () -> Unit
) {
    if (server != null) {
        HomeLocationsSuccessCompact(server, servers, connect, disconnect)
    } else {
        HomeLocationsProcessingCompact()
    }
}

/**
 * Keeps the dropdown's open flag in remembered state. The header card, its arrow button, the back
 * handler and the connect wrapper passed to each cluster all share it. Servers may be null while
 * the dropdown is open, which swaps the list for a spinner.
 */
@Composable
private fun BoxScope.HomeLocationsSuccessCompact(
    server: Server,
    servers: List<Server>?,
    connect: (Server) -> Unit,
    disconnect: () -> Unit
) {
    val context = LocalContext.current
    val connectionState by ConnectionStateProcessor.connectionState.collectAsState()

    // Starts closed and survives recomposition but not leaving the composition. So when server
    // turns null and the placeholder replaces this composable, the dropdown is closed again on
    // return.
    var expanded by remember { mutableStateOf(false) }

    // The flag is looked up by the server's ISO code. The nullable result goes straight to
    // rememberDrawablePainter below without a fallback image.
    val flagDrawable: Drawable? = FlagKit.getDrawable(context, server.isoCode)

    // The dropdown is emitted before the header card, and a Box draws later children on top. So
    // the header stays above the dropdown wherever the two overlap.
    if (expanded) {
        // Registered only while the dropdown is open, so the back gesture first closes it. When it
        // is closed, back falls through to whatever handles it outside this composable.
        BackHandler { expanded = false }

        // Offset 56dp below the top and padded 36dp at each side against the header's 32dp, so it
        // sits slightly narrower than the header and starts beneath it.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 36.dp, vertical = 0.dp)
                .align(Alignment.TopCenter)
                .offset(y = 56.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 6.dp
            )
        ) {
            // A null list means the servers are still loading. An empty list takes this branch and
            // shows only the top spacer.
            if (servers != null) {
                // The height is capped at 400dp and the rest scrolls. groupBy keeps the order in
                // which each country name first appears, and every group it yields holds at least
                // one server.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // One cluster per country
                    servers.groupBy { it.countryName }.values.forEach { cluster ->
                        HomeLocationsCluster(
                            server = server,
                            servers = cluster,
                            connect = { selected ->
                                connect(selected)
                                expanded = false
                            },
                            disconnect = disconnect
                        )
                    }
                }
            } else {
                // A fixed 400dp matches the list's height cap, so the spinner fills the same space
                // the loaded list can take.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(400.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }

    // Header card for the selected server. Tapping anywhere on it toggles the same flag as the
    // arrow button, so either one opens or closes the dropdown.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .align(Alignment.TopCenter)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        onClick = {
            expanded = !expanded
        },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // FillBounds stretches the flag to exactly 42 by 32dp regardless of the drawable's own
            // aspect ratio.
            Image(
                painter = rememberDrawablePainter(flagDrawable),
                contentDescription = server.countryName,
                modifier = Modifier
                    .width(42.dp)
                    .height(32.dp)
                    .clip(MaterialTheme.shapes.small)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.FillBounds,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Weight 1f gives the text column whatever width is left after the flag, spacers and
            // icons. Long names therefore ellipsize instead of pushing the icons out of the row.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = server.countryName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The "IP " label keeps the text's medium weight. Only the address is drawn light,
                // in onSurface at half opacity.
                Text(
                    text = buildAnnotatedString {
                        append("IP ")
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                                fontWeight = FontWeight.Light
                            )
                        ) {
                            append(server.ip)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            Spacer(modifier = Modifier.width(16.dp))

            // Maps load to one of nine icons, and the first matching range wins. For example, load
            // 20 falls in 16..30 and gets green_medium. Anything above 90, or below 0, reaches
            // else and gets red_low.
            val iconQuality = when (server.load) {
                in 0..15 -> R.drawable.ic_quality_green_high
                in 16..30 -> R.drawable.ic_quality_green_medium
                in 31..45 -> R.drawable.ic_quality_green_low
                in 45..60 -> R.drawable.ic_quality_orange_high
                in 61..70 -> R.drawable.ic_quality_orange_medium
                in 71..80 -> R.drawable.ic_quality_orange_low
                in 81..85 -> R.drawable.ic_quality_red_high
                in 86..90 -> R.drawable.ic_quality_red_medium
                else -> R.drawable.ic_quality_red_low
            }

            // The content description is the raw load as a percentage, so a load of 72 is
            // announced as "72%".
            Image(
                painter = painterResource(iconQuality),
                contentDescription = "${server.load}%",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            )

            // A rotation of -90 degrees turns the down arrow counter-clockwise so it points
            // sideways while the dropdown is open; closed, it points down.
            val iconRotation = if (expanded) -90f else 0f
            // The button consumes its own click, so the card's onClick does not also fire and the
            // flag flips once per tap.
            IconButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .rotate(iconRotation),
                onClick = { expanded = !expanded }
            ) {
                Icon(
                    modifier = Modifier.size(20.dp),
                    imageVector = Icons.Rounded.KeyboardArrowDown,
                    contentDescription = "down",
                )
            }
        }
    }
}

/**
 * Renders one country's servers as a collapsible card. The server parameter is the currently
 * selected one and is compared against each entry to choose between connect and disconnect.
 */
@Composable
private fun HomeLocationsCluster(
    server: Server,
    servers: List<Server>,
    connect: (Server) -> Unit,
    disconnect: () -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // Each cluster keeps its own open flag, independent of the dropdown's. It starts closed
        // and is remembered by position in the parent's loop, not by country.
        var expanded by remember { mutableStateOf(false) }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            onClick = {
                expanded = !expanded
            }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Picks the cluster's representative at random each time this row composes. Any
                // entry serves for the title because the parent groups by countryName. The
                // caller's groupBy never yields an empty group, so random() always has an element
                // there.
                val randomServer = servers.random()

                val flagDrawable: Drawable? = FlagKit.getDrawable(context, randomServer.isoCode)

                Image(
                    painter = rememberDrawablePainter(flagDrawable),
                    contentDescription = randomServer.countryName,
                    modifier = Modifier
                        .width(42.dp)
                        .height(32.dp)
                        .align(Alignment.CenterVertically)
                        .clip(MaterialTheme.shapes.extraSmall),
                )

                Spacer(modifier = Modifier.width(12.dp))

                Column(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = randomServer.countryName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium
                    )

                    Spacer(modifier = Modifier.height(2.dp))

                    // Counts the servers in this cluster, so three entries show "3 Locations".
                    Text(
                        text = "${servers.size} Locations",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        style = MaterialTheme.typography.labelSmall
                    )
                }

                val iconRotation = if (expanded) -90f else 0f
                IconButton(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .rotate(iconRotation),
                    onClick = {
                        expanded = !expanded
                    }
                ) {
                    Icon(
                        modifier = Modifier.size(20.dp),
                        imageVector = Icons.Rounded.KeyboardArrowDown,
                        contentDescription = "down"
                    )
                }
            }

            // Rows are added inside the same card beneath the header row, so expanding grows the
            // card rather than opening a separate surface.
            if (expanded) {
                // The index is the position within this cluster, starting at 0. A cluster of three
                // therefore shows names ending #0, #1 and #2.
                servers.forEachIndexed { index, locationServer ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .clickable {
                                // Tapping the selected server disconnects; any other entry calls
                                // connect, which also closes the dropdown when it comes from
                                // there. The check uses ==, so it depends on Server's equals.
                                if (server == locationServer) disconnect() else connect(locationServer)
                            },
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = "${locationServer.countryName}#${index}",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelLarge
                            )

                            Spacer(modifier = Modifier.height(2.dp))

                            Text(
                                text = locationServer.cityName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }

                        Spacer(modifier = Modifier.width(16.dp))

                        Text(
                            text = "${locationServer.load}%",
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )

                        Spacer(modifier = Modifier.width(8.dp))

                        // Uses a coarser three-step scale than the header: 0 to 45 is high and 46
                        // to 80 is medium. Everything else, including values over 80 and below 0,
                        // is low. For example, load 80 is medium and load 81 is low.
                        val iconQuality = when (locationServer.load) {
                            in 0..<46 -> R.drawable.ic_quality_high
                            in 46..<81 -> R.drawable.ic_quality_medium
                            else -> R.drawable.ic_quality_low
                        }

                        Image(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            painter = painterResource(iconQuality),
                            contentDescription = null
                        )

                        // Makes the same connect-or-disconnect choice as tapping the row, drawn
                        // with a close icon. The button consumes its click, so the row's clickable
                        // does not run it a second time.
                        IconButton(
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            onClick = {
                                if (server == locationServer) disconnect() else connect(locationServer)
                            }
                        ) {
                            Icon(
                                modifier = Modifier.size(20.dp),
                                imageVector = Icons.Rounded.Close,
                                contentDescription = "close"
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shimmering placeholder shown in place of the header card while no server is selected.
 */
@Composable
private fun BoxScope.HomeLocationsProcessingCompact() {
    // The Spacer is 96dp tall, and padding comes before placeholder in the chain. So the shimmer
    // covers only the inner area: 64dp high after 16dp vertical padding on each side, and inset
    // 32dp at each side.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(96.dp)
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .align(Alignment.TopCenter)
            .placeholder(
                visible = true,
                color = Color.Gray.copy(alpha = 0.25f),
                shape = MaterialTheme.shapes.medium,
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = Color.White.copy(alpha = 0.5f)
                )
            ),
    )
}

/**
 * Shows the loading state: because server is null, the placeholder appears whatever servers holds.
 */
@Preview(showBackground = false, showSystemUi = false)
@Composable
private fun PreviewHomeLocationsCompactPlaceholder() {
    TormeVexVPNTheme {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            HomeLocationsCompact(
                server = null,
                servers = null,
                connect = { },
                disconnect = { }
            )
        }
    }
}

/**
 * Passes the same dummyServer three times, so grouping gives one cluster listing three locations.
 * Each entry is the very object passed as server, so tapping any row would call disconnect.
 */
@Preview(showBackground = false, showSystemUi = false)
@Composable
private fun PreviewHomeLocationsCompact() {
    TormeVexVPNTheme {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            HomeLocationsCompact(
                server = dummyServer,
                servers = listOf(dummyServer, dummyServer, dummyServer),
                connect = { },
                disconnect = { }
            )
        }
    }
}
