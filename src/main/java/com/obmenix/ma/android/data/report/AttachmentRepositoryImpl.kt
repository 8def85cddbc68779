package com.obmenix.ma.android.data.report

import android.net.Uri
import android.util.Log

import com.f2prateek.rx.preferences2.Preference
import com.google.gson.Gson
import com.obmenix.base.api.SCFServiceV2
import com.obmenix.base.api.objects.TransientFileResponse
import com.obmenix.base.location.Geo
import com.obmenix.base.location.GeoAddress
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.objects.Attachment
import com.obmenix.base.util.withRetry
import com.obmenix.ma.android.R
import com.obmenix.ma.android.actions.Attachments.AddCameraImage
import com.obmenix.ma.android.actions.Attachments.AddImages
import com.obmenix.ma.android.actions.Attachments.ClearAllMedia
import com.obmenix.ma.android.actions.Attachments.RefreshAttachments
import com.obmenix.ma.android.actions.ErrorDetails
import com.obmenix.ma.android.actions.InteractorAction
import com.obmenix.ma.android.actions.IssueDetail.ClearAllMediaButFirst
import com.obmenix.ma.android.actions.Nop
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.actions.Report.ClearLocation
import com.obmenix.ma.android.actions.Report.ClearMedia
import com.obmenix.ma.android.net.retrofit.api.FileService
import com.obmenix.ma.android.providers.ScopedStorageProvider

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AttachmentRepositoryImpl @Inject constructor(
    storageProvider: ScopedStorageProvider,
    private val scf: SCFServiceV2,
    private val fileService: FileService,
    private val geocoderRepository: GeocoderRepository,
    private val locationExtractor: (String) -> Geo.Point? = AttachmentRepositoryImplClosure,
    attachments: AttachmentCollection? = null,
    _scheduler: Scheduler? = null,
) : AttachmentRepository {

    companion object {
        private const val ATTACHMENT_PREFERENCES_KEY = "AttachmentRepository"
        private const val UPLOAD_PROGRESS_START = 0.075
        private const val UPLOAD_PROGRESS_SCALE_FACTOR = 0.875
        private const val UPLOAD_PROGRESS_END = 0.95
    }

    private var gson = Gson()

    /**
     * The refresh interval and the success delay run on this scheduler. The subscribeOn calls use
     * Schedulers.io() directly.
     */
    private var scheduler: Scheduler = _scheduler ?: Schedulers.io()

    // The attachments of every cache key are persisted as JSON in this preference.
    private var preference: Preference<String> = storageProvider.getString(ATTACHMENT_PREFERENCES_KEY, "")
    /**
     * An injected collection wins over the stored one. Gson returns null for the initial empty
     * string, which falls back to an empty collection.
     */
    private var collections = attachments
        ?: gson.fromJson(preference.get(), AttachmentCollection::class.java)
        ?: AttachmentCollection()


    // emits the current attachments stored for the given key
    override fun fetch(key: String) = Observable.fromCallable {
        RefreshAttachments(key, AttachmentRepository.MAX_PHOTO_COUNT, get(key))
    }

    /**
     * Apply [mapper] to the attachments stored for [key], store the result and return the
     * previous and the new list.
     */
    override fun updateAttachments(key: String, mapper: (List<Attachment>) -> List<Attachment>) =
        Single.fromCallable {
            val collection = get(key)
            val newCollection = mapper(collection)
            set(key, newCollection)
            // The list before the mapper and the stored result, in that order.
            collection to newCollection
        }

    /**
     * Handle relevant file media management actions as needed. Added images are appended to the
     * stored attachments and then processed and uploaded; clear actions update the stored
     * attachments.
     */
    override fun dispatch(action: InteractorAction): Observable<PresenterAction> =


        when (action) {
            is AddImages -> append(action.cacheKey, attachments(action.imageUris))

            is ClearMedia -> {
                val collection = get(action.cacheKey)
                val isUploading = collection.isUploading()
                // While uploading, the running batch keeps writing its full list to this key, so a
                // removal by index would be overwritten.
                if (isUploading) Nop().toObservable()
                else storeAttachments(
                    action.cacheKey,
                    collection.filterIndexed { index, _ -> index != action.position }
                ).toObservable()
            }

            is ClearLocation -> clearAllLocations(action.cacheKey)

            is AddCameraImage -> append(action.cacheKey, listOf(Attachment(filename = action.filename)))

            is ClearAllMediaButFirst -> storeAttachments(
                action.cacheKey,
                listOf(get(action.cacheKey).first()),
            ).toObservable()

            is ClearAllMedia -> {
                // Temp files are removed along with the stored list.
                fileService.clearTempFiles()
                storeAttachments(action.cacheKey, emptyList()).toObservable()
            }

            else -> Observable.empty()
        }

    private fun clearAllLocations(imageCache: String): Observable<PresenterAction> {
        // Marking the location as extracted stops reverseGeocodeAttachment from filling it in
        // again.
        val collection = get(imageCache).map {
            it.copy(
                locationExtracted = true,
                location = null
            )
        }
        return storeAttachments(imageCache, collection).toObservable()
    }


    /**
     * Map the passed in list of [Uri] representing captured photos into a list of [Attachment],
     * where if the uri is blank, an error is associated with the result.
     */
    private fun attachments(uris: List<Uri>): List<Attachment> =
        uris.map {
            if (it.toString().isBlank())
                Attachment(
                    uri = it,
                    errorId = R.string.err_missing_file
                )
            else
                Attachment(uri = it)
        }

    /**
     * A small convenience method to merge the given list with the current collection, capped to
     * a maximum of five attachments. If the list results in more items exceeded the maximum
     * attachments limit, an [ErrorDetails] action is emitted before the processing and upload of
     * the attached media starts.
     */
    private fun append(key: String, list: List<Attachment>): Observable<PresenterAction> {
        val oldCollection = get(key)
        // Newly added items are cut first. If MAX_PHOTO_COUNT is 5, 3 stored plus 4 added keeps 5
        // and gives an excess of 2.
        val newCollection = (oldCollection + list).take(AttachmentRepository.MAX_PHOTO_COUNT)
        val excess = (oldCollection.size + list.size) - AttachmentRepository.MAX_PHOTO_COUNT
        return Observable.concat(
                if (excess > 0) {
                    // quantity picks the plural form; the last two arguments fill the format
                    // placeholders.
                    ErrorDetails(
                        R.plurals.rpt_photo_too_many,
                        quantity = excess,
                        AttachmentRepository.MAX_PHOTO_COUNT, // formatted in plurals string
                        excess
                    ).toObservable()
                } else {
                    Observable.empty()
                },
                processAndUpload(key, newCollection)
            )

    }

    /**
     * Runs the full attachment flow for the given list of [Attachment]. Each [Attachment]
     * processed is mapped to an Observable which runs the full attachment processing flow. The
     * returned observables are themselves combined to produce a batch state list, which is
     * emitted as [RefreshAttachments].
     */
    private fun processAndUpload(
        key: String,
        newCollection: List<Attachment>
    ): Observable<RefreshAttachments> {

        val disposable = CompositeDisposable()

        // Read when processAndUpload is called, before the deferred block stores the new list.
        // Location is therefore extracted only when the key held no attachments beforehand.
        val disallowLocation = get(key).isNotEmpty()

        return Observable.defer {
            // Attachments that withoutErrors drops are neither stored nor uploaded.
            val attachments = newCollection.withoutErrors
            storeAttachments(key, attachments)
            // Each inner subscription goes into the shared CompositeDisposable. The batch's
            // doFinally clears it, so ending the batch also stops every per-file flow.
            val attachmentFlows = attachments.map { snapshot ->
                Observable.create<Attachment> { emitter ->
                    disposable.add(
                        attachmentFlow(snapshot, disallowLocation, emitter)
                            .observeOn(Schedulers.io())
                            .subscribe({}, { /* already passed to the emitter in attachmentFlow */ })
                    )
                }
            }
            batchFlow(key, attachmentFlows)
                .subscribeOn(Schedulers.io())
                .doFinally { disposable.clear() }
        }
    }

    /**
     * combineLatest emits only after every attachment flow has emitted once. The 500 ms tick then
     * re-emits the latest list so progress keeps refreshing. With no attachments the inner
     * combineLatest completes without emitting, so nothing is emitted.
     */
    private fun batchFlow(key: String, attachmentFlows: List<Observable<Attachment>>) =
        Observable.combineLatest(attachmentFlows) { it }
            .let { uploadUpdates ->
                Observable.combineLatest(
                    listOf(
                        Observable.interval(
                            500,
                            TimeUnit.MILLISECONDS,
                            scheduler
                        ), // periodic refresh tick
                        uploadUpdates // batch updates such as status change
                    )
                ) { updates ->
                    (updates[1] as? Array<*>)?.filterIsInstance<Attachment>() ?: emptyList()
                }
            }
            .takeUntil {
                // takeUntil still emits the list that satisfies the predicate, so the finished
                // state reaches subscribers and is persisted. Without it the interval would keep
                // the stream alive.
                val hasFinished = it.isNotUploading()
                if (hasFinished) set(key, it)
                hasFinished
            }
            .scan { prevList, newList ->
                val prevBatch = prevList.map { it.status }
                val newBatch = newList.map { it.status }
                // Persists only when some status changed, so the 500 ms ticks do not rewrite the
                // preference. scan passes its first list through without calling this block.
                if (prevBatch != newBatch)
                    set(key, newList)
                newList
            }
            .flatMap { list ->
                adjustProgress(list, scheduler)
            }
            .map { RefreshAttachments(key, AttachmentRepository.MAX_PHOTO_COUNT, it) }

    private fun adjustProgress(list: List<Attachment>, scheduler: Scheduler) = when {

        // if the results are still uploading, average the progress for the full bar
        list.isUploading() -> {
            // use an average of all the uploads' progress
            val average = list.sumOf { it.progress } / list.size
            // Example: progresses 0.5 and 0.95 average to 0.725. The url is hidden until every
            // file has finished.
            Observable.just(list.map { it.copy(progress = average, url = null) })
        }

        !list.isValid() -> // a file is in an error state, so complete with the provided state
            Observable.just(list.map { it.copy(progress = 1.0) })

        else -> {
            // files have uploaded successfully, so emit a true completed state
            val uploadComplete = list.map { it.copy(progress = 1.0, url = null) }
            // Listeners first get the complete state without urls, then after 500 ms the same list
            // with urls.
            val success = list.map { it.copy(progress = 1.0) }
            Observable.concat(
                Observable.just(uploadComplete),
                Observable.just(success).delay(500, TimeUnit.MILLISECONDS, scheduler)
                    .doOnNext { Log.d("", "delayed success") }
            )
        }
    }

    /**
     * Single file attachment flow.
     *
     * Step 1 : [importFile]
     * If the attachment is [Attachment.Status.PENDING], copy the local content resource at
     * the provided [Attachment.uri] to a temp file, and return an [Attachment] with a populated
     * [Attachment.filename].
     *
     * If an [IOException] is thrown, set errorMessage instead.
     *
     * Step 2 : [extractLocation]
     * If the attachment is [Attachment.Status.CACHED] and the location is not disregarded,
     * extracts the location from the file, [Attachment.filename], if present.
     *
     * Step 3 : [reverseGeocodeAttachment]
     * If the attachment is cached and its location has not been extracted yet, reverse geocodes
     * the [Attachment.location] into a simple address. On failure, the location and simple
     * address are cleared.
     *
     * Step 4 : [uploader]
     * If the attachment is [Attachment.Status.GEOCODED] and has a filename, uploads the file to
     * the transient file api.
     *
     * Every intermediate snapshot is passed to the [emitter].
     */
    private fun attachmentFlow(
        attachment: Attachment,
        disregardLocation: Boolean,
        emitter: ObservableEmitter<Attachment>
    ) =
        importFile(attachment)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Every intermediate step is forwarded so the batch sees each status change, not
                // just the final one.
                emitter.onNext(it)
                it.extractLocation(disregardLocation)
            }
            .flatMap {
                emitter.onNext(it)
                it.reverseGeocodeAttachment()
            }
            .flatMapObservable {
                emitter.onNext(it)
                it.uploader()
            }
            .map { it.adjustSnapshot() }
            .doOnNext { emitter.onNext(it) }
            .doOnError { emitter.tryOnError(it) }
            .doOnComplete { emitter.onComplete() }

    private fun Attachment.adjustSnapshot(): Attachment {
        // Maps step progress into the overall bar: each of import, extraction and geocoding adds
        // 0.025, so the upload starts at 0.075. An upload at 0 shows 0.075, at 0.5 shows 0.5125,
        // and at 1.0 shows 0.95.
        val baseProgress = progress * UPLOAD_PROGRESS_SCALE_FACTOR + UPLOAD_PROGRESS_START
        return this.copy(progress = baseProgress)
    }


    /**
     * Import a pending outside file resource from its [Uri] to local temp storage and set the
     * filename.
     * @param attachment The [Attachment] to import
     */
    private fun importFile(attachment: Attachment): Single<Attachment> =
        if (attachment.status == Attachment.Status.PENDING)
            /**
             * A PENDING attachment must carry a uri. Only IOException is caught here, so any other
             * exception fails this file's flow.
             */
            Single.fromCallable {
                try {
                    attachment.copy(
                        progress = 0.025,
                        filename = fileService.createTempFile(attachment.uri!!)
                    )
                } catch (e: IOException) {
                    // The flow continues with an error message instead of failing, and progress is
                    // not advanced.
                    attachment.copy(errorMessage = e.localizedMessage)
                }
            }
        else Single.just(attachment)


    /**
     * Extract the geolocation from a cached [Attachment], and include the results in the
     * returned [Attachment] as [Attachment.location]
     *
     * Returns the same [Attachment] if it is not cached or the location is disregarded.
     */
    private fun Attachment.extractLocation(disregardLocation: Boolean): Single<Attachment> =
        if (status == Attachment.Status.CACHED && !disregardLocation)
            Single.fromCallable {
                // Progress advances even when no location is found. A null filename gives a null
                // location.
                copy(location = filename?.let { locationExtractor(it) }, progress = progress + 0.025)
            }
        else Single.just(this)

    /**
     * Reverse geocode a [GeoAddress] from the [Attachment.location] and include the results in the
     * returned [Attachment] as [Attachment.geoAddress]
     *
     * Returns the same [Attachment] unless it is cached and its location has not been extracted.
     */
    private fun Attachment.reverseGeocodeAttachment(): Single<Attachment> =
        if (status == Attachment.Status.CACHED && !locationExtracted)
            /**
             * A null location yields an empty GeoAddress and still marks the location as
             * extracted.
             */
            reverseGeocode(location, "")
                .map {
                    copy(
                        addressComponents = it, // GeoAddress,
                        address = it.simpleAddress, // String,
                        locationExtracted = true,
                        progress = progress + 0.025
                    )
                }
                .onErrorReturn {
                    // A failed lookup still marks the location as extracted, so it is not geocoded
                    // again.
                    copy(
                        locationExtracted = true,
                        location = null,
                        address = null,
                        progress = progress + 0.025
                    )
                }
        else Single.just(this)


    /**
     * Convert the provided [Geo.Point] to a [GeoAddress].
     *
     * If a null geo point is passed, the resulting [GeoAddress] will be empty.
     */
    private fun reverseGeocode(location: Geo.Point?, label: String = ""): Single<GeoAddress> =
        location?.let { geocoderRepository.reverseGeocode(it).withRetry().map { it.geoAddressList.firstOrNull() ?: GeoAddress() } }
            ?: Single.just(GeoAddress())

    /**
     * If the [Attachment] is geocoded and [Attachment.filename] exists, upload the temp file to
     * the backend, and replace the [Attachment.url] value with the results of the file upload.
     * If an exception is thrown during the upload flow, set errorMessage to the error's string
     * form. Otherwise, return the attachment with a complete progress.
     */
    private fun Attachment.uploader(): Observable<Attachment> {
        val filename = this.filename
        return if (status == Attachment.Status.GEOCODED && filename != null)
            // Progress pairs carry no response, so url stays null until the final pair with the
            // server response.
            uploadImage(filename)
                .map { copy(url = it.second?.location, progress = it.first) }
                .onErrorReturn { copy(errorMessage = it.toString()) }
                .toObservable()
        else Observable.just(copy(progress = 1.0))
    }

    private fun uploadImage(filename: String): Flowable<Pair<Double, TransientFileResponse?>> =
        Flowable.create({ emitter ->
            val image = fileService.multipartCountingBody("file", filename, emitter as FlowableEmitter<Pair<Double, TransientFileResponse>>)
            try {
                val response = scf.uploadFile(image).blockingGet()
                emitter.onNext(Pair(1.0, response))
                emitter.onComplete()
            } catch (e : Exception){
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)


    /**
     * Set the specified list of [Attachment] in preferences and return a refresh action for it
     */
    private fun storeAttachments(key: String, list: List<Attachment>): RefreshAttachments {
        set(key, list)
        return RefreshAttachments(key, AttachmentRepository.MAX_PHOTO_COUNT, list)
    }

    /**
     * Get Attachments for the given key from the already parsed [collections].
     */
    private fun get(key: String): List<Attachment> = collections.attachments[key] ?: emptyList()

    /**
     * Every write serializes the collections for all keys into the single preference.
     */
    private fun set(key: String, attachments: List<Attachment>) {
        collections.attachments[key] = attachments.toMutableList()
        preference.set(gson.toJson(collections))
    }


}
