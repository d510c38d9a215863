/*
 * Builds the app's Navigation Compose route graphs from one function object whose classId picks
 * the body that invoke runs. With id 0 it fills a top-level NavGraphBuilder with single screens
 * and two nested graphs, incidents_screen and maintenance_screen; each nested graph registers its
 * start route here and gets its other destinations from NavGraphBuilderLambda. Any other id, which
 * the secondary constructor sets to 5, fills a bottom-tab builder instead: plain tab routes plus
 * Incidents and Maintenance sub-graphs whose routes depend on the AppContentType ordinal. Each
 * body reads the five captured slots by position, so the constructor that filled them decides
 * which casts succeed. The caller passes in the NavGraphBuilder being configured, and all work is
 * done as side effects on that builder.
 */
package com.zoho.mestatusiq.navigation


import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider


import androidx.compose.runtime.internal.composableLambdaInstance
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.screen.MainScreenLambda1
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.viewmodel.MainViewModel




/**
 * Function object shared by several lambdas; [classId] selects which body [invoke] runs
 * and how the five captured values are interpreted.
 */
class NavGraphLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val classId: Int,
) : (Any?) -> Any? {
    /**
     * Maps the named arguments onto the slots as first navController, second appContentType, third
     * navType, fourth bottomNavActionController, fifth mainViewModel, with classId 5. The
     * parameter order differs from the slot order, so bottomNavActionController, the second
     * parameter, lands in fourth, which is where the non-zero branch reads it.
     */
    constructor(
        navController: NavHostController,
        bottomNavActionController: NavHostController,
        appContentType: AppContentType,
        navType: NavType,
        mainViewModel: MainViewModel
    ) : this(
        navController, appContentType, navType, bottomNavActionController, mainViewModel, 5
    )

    /**
     * p0 must be the NavGraphBuilder to fill. A slot holding another type throws
     * ClassCastException at its cast. A null slot also throws, because every cast target is a
     * non-null type. Both branches return Unit once their routes are registered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Only 0 selects the top-level graph; every other classId falls into the else branch and
        // must carry the secondary constructor's slot layout.
        when (classId) {
            0 -> {
                // Top-level navigation graph
                val navController = first as NavHostController
                val appContentType = second as AppContentType
                val navType = third as NavType
                // userSettings and secretBytes are used only by the two settings routes, where
                // they are handed to NavGraphLambda7.
                val userSettings = fourth as UserSettings
                val secretBytes = fifth as SecretBytes
                val builder = p0 as NavGraphBuilder
                // The home screen's content uses NavGraphLambda24 kind 0 with the same three
                // captures as the incidents start route, which is registered on the nested builder
                // below.
                NavDestinations.composable(
                    builder,
                    "home_screen",
                    NavGraphLambda2(0),
                    NavGraphLambda2(11),
                    null,
                    null,
                    composableLambdaInstance(1028262989, true, NavGraphLambda24(navController, appContentType, navType, 0)),
                    230
                )
                // Each nested graph holds its start route, the home screen on that tab, which the launch
                // intents, pushes and app actions open as incidents_screen / maintenance_screen.
                NavDestinations.navigation(builder, "incidents_home_screen", "incidents_screen") {
                    // The nested graph's start route is incidents_home_screen, so this destination
                    // has to be registered on the nested builder it, not on the outer builder.
                    NavDestinations.composable(it, "incidents_home_screen", null, null, null, null,
                        composableLambdaInstance(1028262990, true, NavGraphLambda24(navController, appContentType, navType, 0)), 254)
                    // NavGraphBuilderLambda is invoked directly on the same nested builder, after
                    // the start route, to add the tab's other destinations; id 0 is used here and
                    // id 1 for maintenance.
                    NavGraphBuilderLambda(appContentType, navController, 0)(it)
                }
                NavDestinations.navigation(builder, "maintenance_home_screen", "maintenance_screen") {
                    // Same pattern as the incidents graph, but its content is NavGraphLambda24
                    // kind 2 instead of kind 0.
                    NavDestinations.composable(it, "maintenance_home_screen", null, null, null, null,
                        composableLambdaInstance(1028262991, true, NavGraphLambda24(navController, appContentType, navType, 2)), 254)
                    NavGraphBuilderLambda(appContentType, navController, 1)(it)
                }
                // The content captures only navController, so any state this screen needs comes
                // through navigation rather than from these slots.
                NavDestinations.composable(
                    builder,
                    "msp_dashboard_screen",
                    NavGraphLambda2(24),
                    NavGraphLambda2(25),
                    null,
                    null,
                    composableLambdaInstance(233806390, true, NavGraphComposableLambda(navController, 12)),
                    230
                )
                // This is the only top-level route here that fills all four lambda slots after the
                // route name. It also passes false as the second argument of
                // composableLambdaInstance, while its neighbours pass true.
                NavDestinations.composable(
                    builder,
                    "on_boarding_screen",
                    NavGraphLambda2(26),
                    NavGraphLambda2(28),
                    NavGraphLambda2(27),
                    NavGraphLambda4(0),
                    composableLambdaInstance(1528225237, false, NavGraphScreenLambda(0)),
                    134
                )
                // The two settings routes share navController, userSettings and secretBytes. They
                // differ in the kind passed to NavGraphLambda7, 0 here and 1 below, and in their
                // transition lambdas.
                NavDestinations.composable(
                    builder,
                    "settings_screen",
                    NavGraphLambda4(13),
                    NavGraphLambda4(21),
                    null,
                    null,
                    composableLambdaInstance(-1472323212, true, NavGraphLambda7(navController, userSettings, secretBytes, 0)),
                    230
                )
                NavDestinations.composable(
                    builder,
                    "settings_screen_from_dashboard",
                    MainScreenLambda1(3),
                    MainScreenLambda1(4),
                    null,
                    null,
                    composableLambdaInstance(-177904365, true, NavGraphLambda7(navController, userSettings, secretBytes, 1)),
                    230
                )
                // This body uses NavGraphComposableLambda kinds 0 and 6 to 12, and the incidents
                // graph of the else branch uses kinds 1 to 5, so each kind appears once in this
                // file.
                NavDestinations.composable(
                    builder,
                    "about_screen",
                    NavGraphLambda2(9),
                    NavGraphLambda2(10),
                    null,
                    null,
                    composableLambdaInstance(1116514482, true, NavGraphComposableLambda(navController, 0)),
                    230
                )
                // analytics_on_launch and analytics are separate routes with separate content
                // kinds, 6 and 7, so a caller picks the entry by choosing the route.
                NavDestinations.composable(
                    builder,
                    "analytics_on_launch",
                    NavGraphLambda2(12),
                    NavGraphLambda2(13),
                    null,
                    null,
                    composableLambdaInstance(-1884033967, true, NavGraphComposableLambda(navController, 6)),
                    230
                )
                NavDestinations.composable(
                    builder,
                    "analytics",
                    NavGraphLambda2(14),
                    NavGraphLambda2(15),
                    null,
                    null,
                    composableLambdaInstance(-589615120, true, NavGraphComposableLambda(navController, 7)),
                    230
                )
                NavDestinations.composable(
                    builder,
                    "delete_account",
                    NavGraphLambda2(16),
                    NavGraphLambda2(17),
                    null,
                    null,
                    composableLambdaInstance(704803727, true, NavGraphComposableLambda(navController, 8)),
                    230
                )
                NavDestinations.composable(
                    builder,
                    "terms_and_service",
                    NavGraphLambda2(18),
                    NavGraphLambda2(19),
                    null,
                    null,
                    composableLambdaInstance(1999222574, true, NavGraphComposableLambda(navController, 9)),
                    230
                )
                NavDestinations.composable(
                    builder,
                    "privacy",
                    NavGraphLambda2(20),
                    NavGraphLambda2(21),
                    null,
                    null,
                    composableLambdaInstance(-1845113150, true, NavGraphComposableLambda(navController, 10)),
                    230
                )
                // {screen} is a required path segment: navigating to "webview/terms" matches this
                // route with screen set to "terms", while "webview" alone does not match.
                NavDestinations.composable(
                    builder,
                    "webview/{screen}",
                    NavGraphLambda2(22),
                    NavGraphLambda2(23),
                    null,
                    null,
                    composableLambdaInstance(-550694303, true, NavGraphComposableLambda(navController, 11)),
                    230
                )
                // Kind 0 does not read the second and third slots as the bottom-nav objects, so it
                // must never be built through the secondary constructor.
                return Unit
            }

            // Kinds 1 to 4 were library internals; they stand in NavGraphLambdaLibraryKinds.kt.txt.
            else -> {
                // Bottom navigation graph; the incident and maintenance sub-graphs depend on the content type
                val appContentType = second as AppContentType
                // Slot reads match the secondary constructor: fourth is the bottom-nav controller
                // and fifth the view model, unlike kind 0, where they hold UserSettings and
                // SecretBytes.
                val navController = first as NavHostController
                val bottomNavActionController = fourth as NavHostController
                val mainViewModel = fifth as MainViewModel
                val navType = third as NavType
                val builder = p0 as NavGraphBuilder
                // StatusPages is registered straight on the outer builder, so it sits beside the
                // two sub-graphs rather than inside one.
                NavDestinations.composable(
                    builder,
                    "StatusPages",
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(400167367, false, NavGraphScreenLambda(2)),
                    254
                )
                // The nested builders reuse the outer builder's NavigatorProvider, so their
                // composable destinations use the same navigators as the outer graph.
                val provider: NavigatorProvider = builder.provider
                // The arguments are the provider, the start route incidents_home_screen and the
                // graph route "Incidents". Both ordinal branches below register that start route,
                // so the built graph always contains it.
                val builder1 = NavGraphBuilder(provider, "incidents_home_screen", "Incidents")
                // Only ordinals 0 and 1 are handled; any other ordinal throws
                // NoWhenBranchMatchedException. Adding an AppContentType constant therefore needs
                // a branch both here and in the maintenance switch below.
                when (appContentType.ordinal) {
                    0 -> {
                        // For ordinal 0 the tab home uses BottomNavGraphExternalSyntheticLambda3
                        // kind 0. Ordinal 1 uses kind 1 for the same route and kind 2 for its
                        // detail route.
                        NavDestinations.composable(
                            builder1,
                            "incidents_home_screen",
                            null,
                            null,
                            null,
                            null,
                            composableLambdaInstance(
                                1922938724,
                                true,
                                BottomNavGraphExternalSyntheticLambda3(navController, bottomNavActionController, mainViewModel, navType, 0)
                            ),
                            254
                        )
                        // edit_incident takes the named values editIncidentEnterTransition and
                        // editIncidentExitTransition, where the other routes create
                        // NavGraphLambda2 instances.
                        NavDestinations.composable(
                            builder1,
                            "edit_incident",
                            editIncidentEnterTransition,
                            editIncidentExitTransition,
                            null,
                            null,
                            composableLambdaInstance(-235525797, true, NavGraphComposableLambda(navController, 1)),
                            230
                        )
                        // Each of the edit and update routes for ordinal 0 captures only
                        // navController and has its own NavGraphComposableLambda kind, 2 to 5 in
                        // order.
                        NavDestinations.composable(
                            builder1,
                            "new_update",
                            NavGraphLambda2(1),
                            NavGraphLambda2(2),
                            null,
                            null,
                            composableLambdaInstance(212589788, true, NavGraphComposableLambda(navController, 2)),
                            230
                        )
                        NavDestinations.composable(
                            builder1,
                            "edit_update",
                            NavGraphLambda2(3),
                            NavGraphLambda2(4),
                            null,
                            null,
                            composableLambdaInstance(660705373, true, NavGraphComposableLambda(navController, 3)),
                            230
                        )
                        NavDestinations.composable(
                            builder1,
                            "edit_affected_component",
                            NavGraphLambda2(5),
                            NavGraphLambda2(6),
                            null,
                            null,
                            composableLambdaInstance(1108820958, true, NavGraphComposableLambda(navController, 4)),
                            230
                        )
                        NavDestinations.composable(
                            builder1,
                            "new_postmortem",
                            NavGraphLambda2(7),
                            NavGraphLambda2(8),
                            null,
                            null,
                            composableLambdaInstance(1556936543, true, NavGraphComposableLambda(navController, 5)),
                            230
                        )
                    }

                    1 -> {
                        NavDestinations.composable(
                            builder1,
                            "incidents_home_screen",
                            null,
                            null,
                            null,
                            null,
                            composableLambdaInstance(
                                -1536187891,
                                true,
                                BottomNavGraphExternalSyntheticLambda3(navController, bottomNavActionController, mainViewModel, navType, 1)
                            ),
                            254
                        )
                        // All three placeholders are required path segments, matched in order. A
                        // route such as "incident_detail_screen/42/a/b" fills incidentId with
                        // "42", incidentType with "a" and incidentBeganAt with "b". Only ordinal 1
                        // registers this route.
                        NavDestinations.composable(
                            builder1,
                            "incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}",
                            NavGraphLambda4(15),
                            NavGraphLambda4(8),
                            null,
                            null,
                            composableLambdaInstance(
                                -1351388604,
                                true,
                                BottomNavGraphExternalSyntheticLambda3(navController, bottomNavActionController, mainViewModel, navType, 2)
                            ),
                            230
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // build() is called only after every route for the chosen ordinal has been added,
                // and the resulting graph is added to the outer builder as one destination.
                builder.addDestination(builder1.build())
                // Same construction for the Maintenance sub-graph: shared provider, start route
                // maintenance_home_screen, graph route "Maintenance".
                val builder2 = NavGraphBuilder(provider, "maintenance_home_screen", "Maintenance")
                when (appContentType.ordinal) {
                    0 -> {
                        // With ordinal 0 the Maintenance graph holds only its start route and has
                        // no detail route. This call uses the five-argument form, with
                        // appContentType before navType and no kind.
                        NavDestinations.composable(
                            builder2,
                            "maintenance_home_screen",
                            null,
                            null,
                            null,
                            null,
                            composableLambdaInstance(
                                -1657318117,
                                true,
                                BottomNavGraphExternalSyntheticLambda15(
                                    navController, bottomNavActionController, appContentType, navType, mainViewModel
                                )
                            ),
                            254
                        )
                    }

                    // With ordinal 1 the six-argument form is used, with navType before
                    // appContentType and kind 1 for the home route and kind 2 for the detail
                    // route.
                    1 -> {
                        NavDestinations.composable(
                            builder2,
                            "maintenance_home_screen",
                            null,
                            null,
                            null,
                            null,
                            composableLambdaInstance(
                                -1573308028,
                                true,
                                BottomNavGraphExternalSyntheticLambda15(
                                    navController, bottomNavActionController, navType, appContentType, mainViewModel, 1
                                )
                            ),
                            254
                        )
                        // Same three required path segments as incident_detail_screen, here with
                        // detailPageEnterTransition and detailPageExitTransition.
                        NavDestinations.composable(
                            builder2,
                            "maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}",
                            detailPageEnterTransition,
                            detailPageExitTransition,
                            null,
                            null,
                            composableLambdaInstance(
                                -74852357,
                                true,
                                BottomNavGraphExternalSyntheticLambda15(
                                    navController, bottomNavActionController, navType, appContentType, mainViewModel, 2
                                )
                            ),
                            230
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                // Like the Incidents graph, this one is built only after its routes for the
                // ordinal are added, then attached to the outer builder.
                builder.addDestination(builder2.build())
                // Like StatusPages, this route sits on the outer builder and passes false as the
                // second argument of composableLambdaInstance.
                NavDestinations.composable(
                    builder,
                    "Subscribers",
                    null,
                    null,
                    null,
                    null,
                    // No Subscribers screen is in the source: kind 3 of NavGraphScreenLambda draws nothing.
                    composableLambdaInstance(-456744258, false, NavGraphScreenLambda(3)),
                    254
                )
                // More uses NavGraphLambda24 kind 1, which captures navController,
                // bottomNavActionController and mainViewModel, while the kind-0 and kind-2 uses
                // capture navController, appContentType and navType.
                NavDestinations.composable(
                    builder,
                    "More",
                    null,
                    null,
                    null,
                    null,
                    composableLambdaInstance(
                        2078863167,
                        true,
                        NavGraphLambda24(navController, bottomNavActionController, mainViewModel, 1)
                    ),
                    254
                )
                // Nothing is returned to the caller but Unit; the registered routes and sub-graphs
                // stay on the builder passed in as p0.
                return Unit
            }
        }
    }
}
