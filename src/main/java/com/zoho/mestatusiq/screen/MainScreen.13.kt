package com.zoho.mestatusiq.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavHostController
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.isLargeScreen
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Composed while dialogState is true; closing the sheet only flips that flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewViewMoreDialog(
    dialogState: MutableState<Boolean>,
    navController: NavHostController,
    islifeCyleOwnerDestroyed: Boolean,
    viewModel: MaintenanceViewModel
) {
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    // On large screens the sheet wraps its content height; on other screens it keeps its default
    // height. Paired with skipPartiallyExpanded = !isLargeScreen(), phones always open the sheet
    // fully expanded, while large screens may rest it half-open.
    val view_more_base_modifier =
        if (isLargeScreen())
            Modifier.wrapContentHeight()
        else
            Modifier
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = !isLargeScreen())
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    
    // With dragHandle = null there is no handle to grab. Scrim taps, swipes and back presses all
    // end in onDismissRequest, which only sets dialogState to false. The caller must stop
    // composing this sheet once that value is false.
    ModalBottomSheet(
        
        modifier = view_more_base_modifier,                      //modifier for Dialog
        
        onDismissRequest = { dialogState.value = false }, //onDismiss request
        
        scrimColor = scrimColor,                                //scrim Color
        
        sheetState = sheetState,                              //sheet state for Dialog
        
        shape = shape,                                        //shape for Dialog
        
        dragHandle = null,
        
        properties = properties,                              //properties of Dialog
        
        containerColor = containerColor
        
        
        
    ) {
        
        //content of the Dialog
        viewMoreContent(
                navController,
                viewModel,
                islifeCyleOwnerDestroyed,
                dialogState
            
            )
    }
}

@Composable
fun NoPostmortemComposable(
    viewModel: IncidentsViewModel,
    editiPostmortemDialogState: MutableState<Boolean>
) {
    
    // clickable is chained after padding, so only the area inside the 20dp/16dp padding responds
    // to taps and shows the ripple.
    val base_modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 16.dp)
    
    // Tapping anywhere in the padded text area sets editiPostmortemDialogState to true. That is
    // the only effect of the click here.
    Column(
        modifier = base_modifier.clickable { editiPostmortemDialogState.value = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        //*Not Added Yet*Text
        Text(
               stringResource(R.string.not_added_yet),
               fontSize = 15.sp,
               color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.6f)
            
        )
    }
}
/**
 * islifeCyleOwnerDestroyed defaults to false when the caller omits it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifyActionDialog(dialogState: MutableState<Boolean>, viewModel: MaintenanceViewModel, navController: NavHostController,islifeCyleOwnerDestroyed:Boolean = false) {
    
    // Unlike NewViewMoreDialog, this always wraps its content height, even on phones.
    val view_more_base_modifier = Modifier.wrapContentHeight()
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor =
        if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    
    // Zero contentWindowInsets let the content draw under the system bars, so notifyActionContent
    // must handle any insets itself. Unlike the other sheets, skipPartiallyExpanded is always
    // false here, so this sheet can rest half-expanded on any screen size.
    ModalBottomSheet(
        
        modifier = view_more_base_modifier,                      //modifier for Dialog
        
        onDismissRequest = { dialogState.value = false }, //onDismiss request
        
        scrimColor = scrimColor,                                //scrim Color
        
        sheetState = sheetState,                              //sheet state for Dialog
        
        shape = shape,                                        //shape for Dialog
        
        dragHandle = null,
        
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        
        properties = properties,                              //properties of Dialog
        
        containerColor = containerColor
        
        
        
    ) {
        
        //content of the Dialog
        notifyActionContent(viewModel,dialogState,navController,islifeCyleOwnerDestroyed)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotifySubscribersDialog(
    dialogState: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    navController: NavHostController,
    
    api: Int = 0,
    isNotify: Boolean,
    islifeCyleOwnerDestroyed:Boolean = false

    
    ) {
    
    //the background color for the dialog.
    val scrimColor = Color.Black.copy(alpha = 0.6f)
    
    //state for the bottom sheet
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    
    //shape of the dialog
    val shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    
    //properties of the BottomSheetDialog
    val properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit)
    
    //container color of the dialog
    val containerColor = if(isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
    // skipPartiallyExpanded = true means this sheet always opens fully expanded, whatever the
    // screen size.
    ModalBottomSheet(
    
        modifier = Modifier,                            //modifier for Dialog
    
        onDismissRequest = { dialogState.value = false }, //onDismiss request
    
        scrimColor = scrimColor,                                //scrim Color
    
        sheetState = sheetState,                              //sheet state for Dialog
    
        shape = shape,                                        //shape for Dialog
    
        dragHandle = null,
    
        properties = properties,                              //properties of Dialog
    
        containerColor = containerColor
    
    
    
    ) {
    
        // isNotify and islifeCyleOwnerDestroyed are both Boolean and are passed by position, so
        // swapping them would still compile. The order also differs from the other content calls,
        // where dialogState is not first.
        notifySubscribersContent(dialogState,viewModel,isNotify,navController,islifeCyleOwnerDestroyed)
    }
}

/**
 * Until the ViewModel flow emits, loadingState reads START(null). Both toggles are seeded once
 * from notifySubscribersForm inside remember without keys, so later changes to the form do not
 * reset them while this screen stays in composition. The second toggle is seeded from the SMS
 * field.
 */
@Composable
fun NotifySubscribersScreen(
    notifyState: MutableState<Boolean>,
    viewModel: MaintenanceViewModel,
    backPressed: () -> Unit,
    islifeCyleOwnerDestroyed: Boolean,
    navController: NavHostController,
    isNotify: Boolean
) {
    
    //state for collecting the loadingState from the ViewModel
    val loadingState = viewModel.loadingState.collectAsState(initial = LoadingStateForUserValidation.START(null))
    
    //state for notifying email subscribers before Maintenance starts
    val notifyWhenMaintenanceStarts = remember { mutableStateOf(viewModel.notifySubscribersForm.notifyEmailSubscribersBeforeMaintenanceStarts) }
    
    //state for notifying SMS subscribers before Maintenance starts
    val notifyWhenMaintenanceEnds = remember { mutableStateOf(viewModel.notifySubscribersForm.notifySMSSubscribersBeforeMaintenanceStarts)}
    
    //LocalContext for the NotifySubscribersScreen
    val context = LocalContext.current
    
    //LocalSoftwareKeyBoardController for the NotifySubscribersScreen
    val focusManager = LocalSoftwareKeyboardController.current
    
    //container Color for the NotifySubscribersScreen
    val containerColor = if(isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
    
    // The bottom bar carries the submit action and receives isNotify. The top bar and the body
    // share the same backPressed callback.
    Scaffold(
        
        topBar = {
            
            notifySubscribersTopBar(backPressed)
        },
        
        bottomBar = {
            
            notifySubscribersFab(
                notifyState = notifyState,
                backPressed = backPressed,
                context = context,
                focusManager = focusManager,
                viewModel=viewModel,
                navController = navController,
                isNotify  = isNotify
            )
        },
        
        containerColor = containerColor,
        
        
        
        
        ){ innerPadding ->
        
            notifySubscribersBody(loadingState,backPressed,viewModel,navController,islifeCyleOwnerDestroyed,notifyWhenMaintenanceStarts,notifyWhenMaintenanceEnds)
        
    }
}
