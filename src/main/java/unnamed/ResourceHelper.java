/*
 * Helper whose instances implement several unrelated interfaces; only toString reads the type
 * field that tells instances apart. Static helpers build typefaces, a user-agent string, HTTP
 * fetch requests with headers, an image client and call parameters. The type-alias methods form a
 * cycle: resolveType expands an alias's underlying type through expandTypeAlias, which substitutes
 * type parameters from the holder's map and recurses into nested aliases via expandArguments and
 * back into resolveType, one depth level per step, up to a limit of 100. Attribute sets from the
 * use site and from the substituted type are merged key by key before nullability is applied.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;

/**
 * None of the interface methods below reads type; it only chooses what toString prints.
 */
public final class ResourceHelper implements TypefaceProvider, Resolver, ContextKey, TimeSource, TaskContinuation, EngineFactory, KeyMarker {
    /**
     * Shared instance; type 19 is neither 11 nor 13, so toString uses the default branch.
     */
    public static final ResourceHelper INSTANCE = new ResourceHelper(19);

    /**
     * toString gives 11 and 13 fixed formats; any other value falls back to Object's output.
     */
    public final int type;

    public ResourceHelper(int type) {
        this.type = type;
    }

    /**
     * Ignores both arguments and always sets type 18, so toString takes its default branch.
     */
    public ResourceHelper(ConstructorMarker marker, int flags) {
        this.type = 18;
    }

    /**
     * Each call gives the new MaintenanceItem a fresh random UUID string as its id, so two
     * sessions built from identical arguments still differ by id; the last constructor argument is
     * passed as null.
     */
    public static final MaintenanceItem createSession(DialogHolder source, Destination state, Bundle args, HostState store, StoreProvider restoredViewModelId) {
        String id = UUID.randomUUID().toString();
        return new MaintenanceItem(source, state, args, store, restoredViewModelId, id, null);
    }

    public static final Typeface createTypeface(String familyName, TextWeight weight, int style) {
        // Fast path: no style bits, NORMAL weight and a null or empty family return the platform
        // default typeface without calling combineVisibilityFlags.
        if (style == 0 && Equality.areEqual(weight, TextWeight.NORMAL) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // Weight and style are folded into one Android style int; a null or empty family then goes
        // through defaultFromStyle, and any other name goes through Typeface.create with that
        // style.
        int androidTypefaceStyle = IncidentUiKt.combineVisibilityFlags(weight, style);
        return (familyName == null || familyName.length() == 0) ? Typeface.defaultFromStyle(androidTypefaceStyle) : Typeface.create(familyName, androidTypefaceStyle);
    }

    /**
     * Builds the user-agent from the OS release, manufacturer, model and SDK level; for release 13
     * on API 33 the parenthesised part reads "Android 13; maker/model/33/…".
     */
    public static final String userAgent() {
        String release = Build.VERSION.RELEASE;
        // getClass on a null release throws NullPointerException, so a missing value fails here
        // instead of being printed as "null".
        release.getClass();
        return "PulseBoard/2.3.1 (Android " + release + "; " + Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.VERSION.SDK_INT + "/2.3.1)";
    }

    /**
     * Both branches set the url, the three timeouts from Defaults.DEFAULT and the tag, then call
     * apply() before any headers are added. They differ only in how the listener is wired, and the
     * interceptor branch also installs the interceptor as a one-element immutable list. Header
     * entries are cast to String, so a non-String key or value throws ClassCastException.
     */
    public static final FetchRequest buildRequest(Context context, ServiceConfig url, HashMap headers, Listener callback, String errorPrefix, RequestInterceptor interceptor, boolean dismissOnTerminal) {
        FetchRequest request;
        String str = url.baseUrl;
        if (interceptor != null) {
            FetchRequest builder = new FetchRequest(context);
            builder.url = str;
            builder.interceptors = CollectionConverters.toImmutableList(ArrayUtils.asList(new RequestInterceptor[]{interceptor}));
            Defaults defaults = Defaults.DEFAULT;
            builder.connectTimeout = defaults.connectTimeout;
            builder.readTimeout = defaults.readTimeout;
            builder.writeTimeout = defaults.writeTimeout;
            builder.setTag(errorPrefix);
            builder.tag = errorPrefix;
            // With an interceptor, the listener is wrapped in CallbackWrapper and
            // dismissOnTerminal goes to the CallbackAdapter handler.
            builder.callback = new CallbackWrapper(22, callback);
            builder.handler = new CallbackAdapter(callback, dismissOnTerminal);
            request = builder;
            request.apply();
        } else {
            FetchRequest builder = new FetchRequest(context);
            builder.url = str;
            Defaults defaults2 = Defaults.DEFAULT;
            builder.connectTimeout = defaults2.connectTimeout;
            builder.readTimeout = defaults2.readTimeout;
            builder.writeTimeout = defaults2.writeTimeout;
            builder.setTag(errorPrefix);
            builder.tag = errorPrefix;
            // Without an interceptor, the listener goes into CallbackAdapter and dismissOnTerminal
            // goes to a DialogHolder handler instead.
            builder.callback = new CallbackAdapter(callback);
            builder.handler = new DialogHolder(callback, dismissOnTerminal);
            request = builder;
            request.apply();
        }
        for (Object element : headers.entrySet()) {
            Map.Entry header = (Map.Entry) element;
            String key = (String) header.getKey();
            String value = (String) header.getValue();
            Headers.Builder headerBuilder = request.headers;
            // The builder is created on the first header only, so an empty map leaves
            // request.headers as apply() left it.
            if (headerBuilder == null) {
                headerBuilder = new Headers.Builder();
                request.headers = headerBuilder;
            }
            // Headers.Builder.add appends, so a name already present in the builder gains a second
            // value instead of being replaced.
            headerBuilder.add(key, value);
        }
        return request;
    }

    /**
     * The client copies the builder's default options except the third flag, which is forced to
     * false. It is published to GlobalHolder.sharedClient before the request is built and loaded,
     * so a reader of that field sees the new client even while the load is in progress.
     */
    public static final void configureClient(Context context, FetchRequest request) {
        ClientBuilder builder = new ClientBuilder(context);
        ClientOptions options = builder.options;
        builder.options = new ClientOptions(options.keyFlag, options.observeNetwork, false, options.maxParallelism, options.exifPolicy);
        ImageClient client = builder.build();
        // The class lock orders this write with any other code that synchronizes on
        // GlobalHolder.class.
        synchronized (GlobalHolder.class) {
            GlobalHolder.sharedClient = client;
        }
        client.load(request.build());
    }

    public static final CallParams newCallParams(String apiHost, String tag, String token, String languageCode) {
        // The tag is resolved by name to a DispatchTarget before being packed with the host, token
        // and language code.
        DispatchTarget executor = DispatchTarget.forName(tag);
        return new CallParams(apiHost, executor, token, languageCode);
    }

    @Override
    public final Typeface loadTypeface(TextWeight fontWeight, int fontStyle) {
        // Passes no family name, so only weight and style choose the typeface, through the same
        // fast path as createTypeface.
        return createTypeface(null, fontWeight, fontStyle);
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Gathers the keys of the first collection's items into a set, then looks up each key from the
     * second collection. Both collections are iterated as EventSource items, so any other element
     * type throws ClassCastException. Nothing is returned.
     */
    public final void checkDuplicates(ViewModelFactory first, ViewModelFactory other) {
        HashSet set = new HashSet();
        for (Object item : first) {
            EventSource source = (EventSource) item;
            set.add(source.key());
        }
        for (Object element : other) {
            EventSource source = (EventSource) element;
            // The lookup result is not used.
            set.contains(source.key());
        }
    }

    @Override
    public final Disposable2 resolve(Request2 request) {
        // Repackages the request's context, name, callback and two flags into a RequestHandle; the
        // casts throw ClassCastException if those fields hold other types.
        return new RequestHandle((Context) request.context, (String) request.name, (OpenCallback) request.callback, request.noBackupDirectory, request.allowDataLoss);
    }

    /**
     * Expands the alias's underlying type as an invariant argument, merges newAttributes into the
     * result and applies newMarkNullable. When keepIteratorFlag is set, the result's annotations
     * are then replaced with a composition built from the alias declaration, newAttributes and the
     * holder's argument list.
     */
    public final PlainType resolveType(MultiRoleHolder holder, ImmutableArrayMap newAttributes, boolean newMarkNullable, int recursionDepth, boolean keepIteratorFlag) {
        ImmutableArrayMap mergedAttributes = newAttributes;
        AliasDescriptor typeAliasDescriptor = (AliasDescriptor) holder.secondary;
        PlainType descriptorSubstitutedType = typeAliasDescriptor.getExpandedType();
        TypeArgument expanded = expandTypeAlias(new TypeArgumentImpl(descriptorSubstitutedType, VarianceKind.INVARIANT), holder, null, recursionDepth);
        Unwrapped expandedType = expanded.getType();
        PlainType result = TypeOps.toPlain(expandedType);
        // An error type from the expansion returns at once, skipping the attribute merge,
        // nullability and annotations.
        if (MenuCompose.isError(result)) {
            return result;
        }
        expanded.getKind();
        checkDuplicates(result.getAnnotations(), Annotations2.from(newAttributes));
        if (!MenuCompose.isError(result)) {
            if (MenuCompose.isError(result)) {
                mergedAttributes = result.getAttributes();
            } else {
                ImmutableArrayMap other = result.getAttributes();
                ArrayMapFactory keyHasher = ImmutableArrayMap.KEY_HASHER;
                // Merge per attribute key: for each index registered in the shared KEY_HASHER, an
                // item present on only one side is kept. When both sides hold the key, an empty
                // side yields the other side's contents, and two non-empty sides become a
                // CompositeViewModelFactory with newAttributes first. For example, new {A} with
                // other {A', B} gives {A+A', B}. If both sets are empty, newAttributes is kept
                // unchanged.
                if (!newAttributes.isEmpty() || !other.isEmpty()) {
                    ArrayList newItems = new ArrayList();
                    // Items come out in the map's value iteration order, not in the order the keys
                    // were registered.
                    Collection collection = ((ConcurrentHashMap) keyHasher.indices).values();
                    collection.getClass();
                    for (Object element : collection) {
                        int index = ((Number) element).intValue();
                        Item newItem = (Item) newAttributes.items.get(index);
                        Item otherItem = (Item) other.items.get(index);
                        if (newItem == null) {
                            if (otherItem != null) {
                                if (newItem != null) {
                                    ViewModelFactory firstValue = otherItem.contents;
                                    ViewModelFactory secondValue = newItem.contents;
                                    if (firstValue.isEmpty()) {
                                        firstValue = secondValue;
                                    } else if (!secondValue.isEmpty()) {
                                        firstValue = new CompositeViewModelFactory(new ViewModelFactory[]{firstValue, secondValue});
                                    }
                                    otherItem = new Item(firstValue);
                                }
                            } else {
                                otherItem = null;
                            }
                        } else {
                            if (otherItem != null) {
                                ViewModelFactory firstValue = newItem.contents;
                                ViewModelFactory secondValue = otherItem.contents;
                                if (firstValue.isEmpty()) {
                                    firstValue = secondValue;
                                } else if (!secondValue.isEmpty()) {
                                    firstValue = new CompositeViewModelFactory(new ViewModelFactory[]{firstValue, secondValue});
                                }
                                newItem = new Item(firstValue);
                            }
                            otherItem = newItem;
                        }
                        if (otherItem != null) {
                            newItems.add(otherItem);
                        }
                    }
                    mergedAttributes = ArrayMapFactory.create(newItems);
                }
            }
            // Only the attributes are replaced; null is passed for the argument list.
            result = TypeOps.replace(result, null, mergedAttributes, 1);
        }
        PlainType resultType = TypeHelpers.withNullability(result, newMarkNullable);
        // The nested call from expandTypeAlias passes false, so annotations are replaced only by
        // the outer call.
        if (keepIteratorFlag) {
            DeclarationNode descriptor = typeAliasDescriptor.declaration;
            descriptor.getClass();
            List arguments = (List) holder.tertiary;
            resultType = Annotations3.replaceAnnotations(resultType, Annotations4.compose(AttributeDefaults.DEFAULT, newAttributes, descriptor, arguments, newMarkNullable));
        }
        return resultType;
    }

    /**
     * An unfinished task counts as unsuccessful, because isSuccessful is false until completion.
     * Any failure becomes an IOException "SERVICE_NOT_AVAILABLE" that wraps the task's exception
     * and is rethrown unchecked through sneakyThrow, so the override needs no throws clause.
     */
    @Override
    public final Object awaitResult(Task task) {
        try {
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }
            if (Log.isLoggable("Rpc", 3)) {
                "Error making request: ".concat(String.valueOf(task.getException()));
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object createKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; an unknown algorithm name throws
        // NoSuchAlgorithmException either way.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public final Typeface resolveFontFamily(FamilyName resolver, TextWeight weight, int fontStyle) {
        String familyName;
        // Integer division buckets weight by hundreds: 0–199 thin, 200–399 light, 400 plain, 500
        // medium, 600–799 plain, 800–1099 black, anything else plain sans-serif. For example, 350
        // gives 3, which picks light. Division truncates toward zero, so -50 also lands in thin.
        int weightValue = weight.weight / 100;
        if (weightValue >= 0 && weightValue < 2) {
            familyName = "sans-serif-thin";
        } else if (2 <= weightValue && weightValue < 4) {
            familyName = "sans-serif-light";
        } else if (weightValue == 4) {
            familyName = "sans-serif";
        } else if (weightValue == 5) {
            familyName = "sans-serif-medium";
        } else if (6 <= weightValue && weightValue < 8) {
            familyName = "sans-serif";
        } else if (8 <= weightValue && weightValue < 11) {
            familyName = "sans-serif-black";
        } else {
            familyName = "sans-serif";
        }
        // Every branch above yields a non-empty name, so a candidate is always built here.
        Typeface tmpTypeface = familyName.length() == 0 ? null : createTypeface(familyName, weight, fontStyle);
        if (tmpTypeface != null) {
            // The candidate is dropped if it equals either the default typeface with the same
            // style or the family-less createTypeface result, so only a family that produces a
            // different typeface survives.
            boolean differsFromDefault = !Equality.areEqual(tmpTypeface, Typeface.create(Typeface.DEFAULT, IncidentUiKt.combineVisibilityFlags(weight, fontStyle)))
                    && !Equality.areEqual(tmpTypeface, createTypeface(null, weight, fontStyle));
            tmpTypeface = differsFromDefault ? tmpTypeface : null;
        }
        // The fallback rebuilds plain sans-serif with the same weight and style.
        return tmpTypeface != null ? tmpTypeface : createTypeface("sans-serif", weight, fontStyle);
    }

    /**
     * Expands one argument p. A star projects on parameterDescriptor. A type parameter with an
     * entry in the holder's map is replaced by that entry, with variance reconciled and attributes
     * merged. Any other type is searched for nested aliases to expand.
     */
    public final TypeArgument expandTypeAlias(TypeArgument p, MultiRoleHolder holder, TypeParam parameterDescriptor, int recursionDepth) {
        AliasDescriptor typeAliasDescriptor = (AliasDescriptor) holder.secondary;
        // Past depth 100, the alias name is reported through ErrorReporter.fail and null is
        // returned instead of recursing further.
        if (recursionDepth > 100) {
            ErrorReporter.fail(typeAliasDescriptor.getName(), "Too deep recursion while expanding type alias ");
            return null;
        }
        if (p.isStar()) {
            return TypeHelpers.starProjection(parameterDescriptor);
        }
        Unwrapped unwrappedType = p.getType();
        TypeAliasSupertype constructor = unwrappedType.getConstructor();
        ClassifierRef declaration = constructor.getDeclaration();
        TypeArgument substitution;
        // Only type-parameter constructors are looked up in the holder's substitution map; any
        // other classifier leaves substitution null.
        if (declaration instanceof TypeParam) {
            substitution = (TypeArgument) ((Map) holder.fourth).get(declaration);
        } else {
            substitution = null;
        }
        int index = 0;
        VarianceKind variance = VarianceKind.INVARIANT;
        if (substitution == null) {
            PlainType upper = TypeOps.toPlain(p.getType().unwrap());
            // With no substitution, p is rewritten only if its plain form is not an error and
            // contains something matching ALIAS_CHECK; otherwise p comes back unchanged.
            if (!MenuCompose.isError(upper) && TypeHelpers.contains(upper, TypePredicates.ALIAS_CHECK, null)) {
                TypeAliasSupertype upperConstructor = upper.getConstructor();
                ClassifierRef upperDeclaration = upperConstructor.getDeclaration();
                upperConstructor.getParameters().size();
                upper.getArguments().size();
                // An unsubstituted type parameter skips this block and p is returned unchanged.
                if (!(upperDeclaration instanceof TypeParam)) {
                    if (upperDeclaration instanceof AliasDescriptor) {
                        AliasDescriptor alias = (AliasDescriptor) upperDeclaration;
                        // When holder.isRecursive(alias) holds, an invariant RECURSIVE_TYPE_ALIAS
                        // error type naming the alias is returned instead of expanding again.
                        if (holder.isRecursive(alias)) {
                            String[] messageArgs = new String[1];
                            (messageArgs[0] = alias.getName().identifier).getClass();
                            FormattedMessage errorType = MessageFactory.create(MessageKind.RECURSIVE_TYPE_ALIAS, messageArgs);
                            return new TypeArgumentImpl(errorType, variance);
                        }
                        Iterable arguments = upper.getArguments();
                        ArrayList expandedArguments = new ArrayList(CollectionUtils.sizeOrDefault(arguments, 10));
                        // Each argument is expanded against the constructor parameter at the same
                        // position, one level deeper; if the int index wraps negative,
                        // throwIndexOverflow is called.
                        for (Object item : arguments) {
                            int next = index + 1;
                            if (index < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            expandedArguments.add(expandTypeAlias((TypeArgument) item, holder, (TypeParam) upperConstructor.getParameters().get(index), recursionDepth + 1));
                            index = next;
                        }
                        // The alias's parameter keys are paired by position with the expanded
                        // arguments, and the result becomes the substitution map of a nested
                        // holder chained to this one.
                        Iterable parameters = alias.declaration.getParameters();
                        ArrayList keys = new ArrayList(CollectionUtils.sizeOrDefault(parameters, 10));
                        for (Object item : parameters) {
                            TypeParam parameter = (TypeParam) item;
                            keys.add(parameter.getConstructorKey());
                        }
                        Map substitutions = CheckUtils.toMap(SortUtils.zip(keys, expandedArguments));
                        MultiRoleHolder nestedHolder = new MultiRoleHolder(holder, alias, expandedArguments, substitutions);
                        // The alias body is resolved with upper's attributes and nullability and
                        // without annotation replacement. Its annotations are then replaced using
                        // upper with its arguments expanded in the outer holder, and p's
                        // projection kind is kept.
                        PlainType expandedType = Annotations3.replaceAnnotations(resolveType(nestedHolder, upper.getAttributes(), upper.isMarkedNullable(), recursionDepth + 1, false), expandArguments(upper, holder, recursionDepth));
                        return new TypeArgumentImpl(expandedType, p.getKind());
                    }
                    // For a non-alias classifier, only the arguments are expanded, and the result
                    // keeps p's projection kind.
                    Unwrapped expanded = expandArguments(upper, holder, recursionDepth);
                    TypeChecks.verify(expanded);
                    for (Object item : expanded.getArguments()) {
                        int next = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument argument = (TypeArgument) item;
                        if (!argument.isStar()) {
                            Unwrapped argumentType = argument.getType();
                            argumentType.getClass();
                            if (!TypeHelpers.contains(argumentType, TypePredicates.PARAMETER_CHECK, null)) {
                                TypeArgument originalArgument = (TypeArgument) upper.getArguments().get(index);
                                TypeParam originalParameter = (TypeParam) upper.getConstructor().getParameters().get(index);
                            }
                        }
                        index = next;
                    }
                    return new TypeArgumentImpl(expanded, p.getKind());
                }
            }
            return p;
        }
        // A star substitution becomes a star projection of the parameter, whatever p's own kind
        // is.
        if (substitution.isStar()) {
            return TypeHelpers.starProjection(parameterDescriptor);
        }
        Unwrapped substitutedType = substitution.getType().unwrap();
        VarianceKind argumentVariance = substitution.getKind();
        argumentVariance.getClass();
        VarianceKind projectionVariance = p.getKind();
        projectionVariance.getClass();
        // A non-invariant use-site kind replaces an invariant substituted kind, so substitution
        // INVARIANT with p "out" gives "out". Two differing non-invariant kinds keep the
        // substituted one.
        if (projectionVariance != argumentVariance && projectionVariance != variance && argumentVariance == variance) {
            argumentVariance = projectionVariance;
        }
        VarianceKind parameterVariance;
        // A missing descriptor, or one with no variance, counts as invariant.
        if (parameterDescriptor == null || (parameterVariance = parameterDescriptor.getVariance()) == null) {
            parameterVariance = variance;
        }
        if (parameterVariance == argumentVariance || parameterVariance == variance || argumentVariance != variance) {
            variance = argumentVariance;
        }
        checkDuplicates(unwrappedType.getAnnotations(), substitutedType.getAnnotations());
        // The substituted type is given the nullability marked at the use site.
        PlainType expandedSimpleType = TypeHelpers.withNullability(TypeOps.toPlain(substitutedType), unwrappedType.isMarkedNullable());
        ImmutableArrayMap newAttributes = unwrappedType.getAttributes();
        if (!MenuCompose.isError(expandedSimpleType)) {
            if (MenuCompose.isError(expandedSimpleType)) {
                newAttributes = expandedSimpleType.getAttributes();
            } else {
                ImmutableArrayMap other = expandedSimpleType.getAttributes();
                newAttributes.getClass();
                ArrayMapFactory keyHasher = ImmutableArrayMap.KEY_HASHER;
                other.getClass();
                // Same per-key merge as in resolveType; here the use-site attributes take the
                // first slot when both sides hold a key.
                if (!newAttributes.isEmpty() || !other.isEmpty()) {
                    ArrayList newItems = new ArrayList();
                    Collection collection = ((ConcurrentHashMap) keyHasher.indices).values();
                    collection.getClass();
                    for (Object element : collection) {
                        int itemIndex = ((Number) element).intValue();
                        Item newItem = (Item) newAttributes.items.get(itemIndex);
                        Item otherItem = (Item) other.items.get(itemIndex);
                        if (newItem == null) {
                            if (otherItem != null) {
                                if (newItem != null) {
                                    ViewModelFactory firstValue = otherItem.contents;
                                    ViewModelFactory secondValue = newItem.contents;
                                    if (firstValue.isEmpty()) {
                                        firstValue = secondValue;
                                    } else if (!secondValue.isEmpty()) {
                                        firstValue = new CompositeViewModelFactory(new ViewModelFactory[]{firstValue, secondValue});
                                    }
                                    otherItem = new Item(firstValue);
                                }
                            } else {
                                otherItem = null;
                            }
                        } else {
                            if (otherItem != null) {
                                ViewModelFactory firstValue = newItem.contents;
                                ViewModelFactory secondValue = otherItem.contents;
                                if (firstValue.isEmpty()) {
                                    firstValue = secondValue;
                                } else if (!secondValue.isEmpty()) {
                                    firstValue = new CompositeViewModelFactory(new ViewModelFactory[]{firstValue, secondValue});
                                }
                                newItem = new Item(firstValue);
                            }
                            otherItem = newItem;
                        }
                        if (otherItem != null) {
                            newItems.add(otherItem);
                        }
                    }
                    newAttributes = ArrayMapFactory.create(newItems);
                }
            }
            expandedSimpleType = TypeOps.replace(expandedSimpleType, null, newAttributes, 1);
        }
        // The result carries the reconciled variance rather than p's own kind.
        return new TypeArgumentImpl(expandedSimpleType, variance);
    }

    /**
     * Expands every argument against the constructor parameter at its position, one depth deeper,
     * then rebuilds the type with the new argument list; null is passed for the attributes.
     */
    public final PlainType expandArguments(PlainType argument, MultiRoleHolder holder, int recursionDepth) {
        TypeAliasSupertype constructor = argument.getConstructor();
        Iterable arguments = argument.getArguments();
        ArrayList expandedArguments = new ArrayList(CollectionUtils.sizeOrDefault(arguments, 10));
        int nextIndex = 0;
        for (Object item : arguments) {
            int index = nextIndex;
            nextIndex++;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            TypeArgument projection = (TypeArgument) item;
            TypeArgument expanded = expandTypeAlias(projection, holder, (TypeParam) constructor.getParameters().get(index), recursionDepth + 1);
            // A non-star result gets its nullability adjusted to the original projection's marking
            // while keeping its expanded kind; a star result is added as it is.
            if (!expanded.isStar()) {
                VarianceKind variance = expanded.getKind();
                expanded = new TypeArgumentImpl(TypeHelpers.adjustNullability(expanded.getType(), projection.getType().isMarkedNullable()), variance);
            }
            expandedArguments.add(expanded);
        }
        return TypeOps.replace(argument, expandedArguments, null, 2);
    }

    @Override
    public final String toString() {
        // Case 11 prints the identity hash in hex with Bundle's simple name, so hash 255 gives
        // "CreationExtras.Key@ff<Bundle>". Integer.toString is signed, so a negative hash prints
        // with a minus sign.
        switch (this.type) {
            case 11:
            int hashCode = hashCode();
            ListUtils.checkRadix(16);
            String hex = Integer.toString(hashCode, 16);
            hex.getClass();
            return "CreationExtras.Key@" + hex + '<' + TypeRegistryHolder.INSTANCE.kotlinClass(Bundle.class).getSimpleName() + '>';
            case 13:
            return "ReusedSlotId";
            default:
            return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable leaves unchanged. The RuntimeException return
        // type lets callers write "throw sneakyThrow(...)" to satisfy flow analysis.
        throw (T) thrown;
    }
}
