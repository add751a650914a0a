/*
 * Builds JSON-RPC 2.0 request objects for the server, one static getNewRequestModel overload per
 * kind of model: tour, mission, unplanned mission, transportation, report task, report and
 * handover. Each overload sets jsonrpc to "2.0", draws a fresh random UUID as id, picks the remote
 * method name and fills a Gson JsonObject of parameters. That object is then stored as text in
 * paramsString. Timestamps are written as a UTC string with the milliseconds fixed to ".000" plus
 * a separate zone field. Calls share only the static key constants, and each call builds its own
 * Gson from GsonFactory.
 */
package de.miratix.net.jsonrpc;

import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.miratix.dagger.Injector;
import de.miratix.dataaccess.MissionType;
import de.miratix.dataaccess.VitalValuesUnit;
import de.miratix.net.GsonFactory;
import de.miratix.net.business.JAccuracy;
import de.miratix.net.business.JDocumentationVitalValue;
import de.miratix.net.business.JLocation;
import de.miratix.net.business.JMissionItem;
import de.miratix.net.business.JReportTask;
import de.miratix.net.business.JRpcError;
import de.miratix.net.business.JStartTime;
import de.miratix.net.business.JTimeStamp;
import de.miratix.rx.observable.DocumentationVitalValuesModel;
import de.miratix.rx.observable.HandoverModel;
import de.miratix.rx.observable.IModel;
import de.miratix.rx.observable.MissionModel;
import de.miratix.rx.observable.PatientModel;
import de.miratix.rx.observable.ReportModel;
import de.miratix.rx.observable.ReportTaskModel;
import de.miratix.rx.observable.ServiceModel;
import de.miratix.rx.observable.SpecialModel;
import de.miratix.rx.observable.TourModel;
import de.miratix.rx.observable.TransportationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Request model for the JSON-RPC calls sent to the server.
 */
public class RpcRequest implements Serializable {

    /**
     * Both codes lie in the range JSON-RPC 2.0 reserves for server-defined errors; the first is
     * the generic server error value.
     */
    public static Integer STATUS_CODE_RPC_SERVER_ERROR = -32000;
    public static Integer STATUS_CODE_RPC_TOUR_ERROR = -32010;
    public static String LOG_UNRESOLVED_REQUESTS = "logUnresolvedRequests";
    /**
     * RPC version, always 2.0
     */
    public String jsonrpc;
    /**
     * UUID of specified request.
     */
    public String id;
    /**
     * Name of the remote method to call.
     */
    public String method;
    /**
     * Error information transfer object.
     */
    public JRpcError error;
    /**
     * Parameters are kept as serialized JSON text rather than as an object, and every factory
     * fills this from params.toString(). When no key was added, the value is "{}".
     */
    public String paramsString;

    //used for json serialization
    private static String MISSION_SELF_JSON_STRING = "mission";
    /**
     * These keys name the entries of the params object; renaming one changes the wire format the
     * server receives.
     */
    private static String DURATION_JSON_STRING = "duration";
    private static String TRANSPORTATION_JSON_STRING = "actualTransportation";
    private static String BEGIN_JSON_STRING = "begin";
    private static String START_LOCATION_JSON_STRING = "startLocation";
    private static String END_LOCATION_JSON_STRING = "endLocation";
    private static String EXECUTED_SERVICES_JSON_STRING = "executedServices";
    private static String VITAL_VALUES_JSON_STRING = "vitalValues";
    private static String NOTICE_JSON_STRING = "notice";
    private static String CREATED_AT_JSON_STRING = "createdAt";
    private static String UPDATED_AT_JSON_STRING = "updatedAt";
    private static String TASK_LIST_JSON_STRING = "tasks";

    /**
     * @return new model set up for updating tour entry.
     */
    public static RpcRequest getNewRequestModel(TourModel model, TourAndMissionState state, Location location) {
        // A new Gson is created per call, so any settings GsonFactory applies, such as adapters or
        // null handling, shape how the nested J* objects become JSON trees.
        Gson gson = new GsonFactory().createGson();
        JsonObject params = new JsonObject();

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        // A random UUID per call means two requests built from the same model still carry
        // different ids.
        request.id = UUID.randomUUID().toString();
        JStartTime startTime = new JStartTime();
        JAccuracy accuracy = new JAccuracy();
        JTimeStamp timeStampCaptured = new JTimeStamp();
        JLocation startLocation = new JLocation();
        JLocation endLocation = new JLocation();

        // Each state maps to its own remote method; RESTART sets no parameters at all.
        switch (state) {
            case START:
                request.method = "startTour";
                // In START, model.start must hold a value, or get() returns null and the call
                // throws. Milliseconds are dropped by the literal ".000": a local 09:15:42.678 in
                // a UTC+1 zone becomes "09:15:42" minus one hour, i.e. "08:15:42.000Z". The zone
                // id is sent separately, so the local time can still be recovered.
                startTime.timestamp = model.start.get().withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                startTime.timezone = model.start.get().getZone().getID();

                // Without a fix, lat and lng stay unset, but the empty accuracy and timestamp
                // objects are still attached below, so the startLocation key is always present in
                // START.
                if (location != null) {

                    startLocation.lat = String.valueOf(location.getLatitude());
                    startLocation.lng = String.valueOf(location.getLongitude());

                    accuracy.meter = String.valueOf(location.getAccuracy());
                    accuracy.provider = location.getProvider();
                    accuracy.speed = String.valueOf(location.getSpeed());

                    // Location time is epoch milliseconds; DateTime built from it uses the device
                    // default zone, which is therefore what the timezone field reports.
                    timeStampCaptured.timestamp = new DateTime(location.getTime()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                    timeStampCaptured.timezone = new DateTime(location.getTime()).getZone().toString();
                }

                startLocation.accuracy = accuracy;
                startLocation.timestampCaptured = timeStampCaptured;

                // The casts hold because plain objects serialize to JSON objects; a type that
                // serialized to a primitive or an array would throw a ClassCastException here.
                JsonObject startLocationObject = (JsonObject) gson.toJsonTree(startLocation);
                JsonObject beginObject = (JsonObject) gson.toJsonTree(startTime);
                params.add(START_LOCATION_JSON_STRING, startLocationObject);
                params.add(BEGIN_JSON_STRING, beginObject);

                break;

            case STOP:
                request.method = "stopTour";

                if (location != null) {
                    endLocation.lat = String.valueOf(location.getLatitude());
                    endLocation.lng = String.valueOf(location.getLongitude());

                    accuracy.meter = String.valueOf(location.getAccuracy());
                    accuracy.provider = location.getProvider();
                    accuracy.speed = String.valueOf(location.getSpeed());

                    timeStampCaptured.timestamp = new DateTime(location.getTime()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                    timeStampCaptured.timezone = new DateTime(location.getTime()).getZone().toString();
                }

                endLocation.accuracy = accuracy;
                endLocation.timestampCaptured = timeStampCaptured;

                JsonObject endLocationObject = (JsonObject) gson.toJsonTree(endLocation);
                params.add(END_LOCATION_JSON_STRING, endLocationObject);

                // Duration defaults to 1 and is only replaced by a scheduled value greater than
                // zero. A schedule of 45 sends "45", while a missing schedule, a null duration or
                // 0 sends "1".
                Long durationPlaceholder = 1L;
                Long duration = durationPlaceholder;

                // The null checks short-circuit left to right, so each deeper get() is reached
                // only when the outer value exists.
                if (model.scheduled.get() != null && model.scheduled.get().duration != null && model.scheduled.get().duration.get() != null && model.scheduled.get().duration.get() > 0) {
                    duration = model.scheduled.get().duration.get();
                }

                params.addProperty(DURATION_JSON_STRING, String.valueOf(duration));

                break;
            case RESTART:
                // RESTART sends an empty method name with params "{}".
                request.method = "";
                break;
        }

        request.paramsString = params.toString();

        return request;
    }

    /**
     * Only START and STOP have cases; any other state leaves method null and params empty.
     * vitalValueModels is read only when stopping a patient mission, and there it must not be
     * null.
     */
    public static RpcRequest getNewRequestModel(MissionModel model, List<DocumentationVitalValuesModel> vitalValueModels, TourAndMissionState state, Location location) {
        Gson gson = new GsonFactory().createGson();
        JsonObject params = new JsonObject();

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();

        JStartTime startTime = new JStartTime();
        JAccuracy accuracy = new JAccuracy();
        JTimeStamp timeStampCaptured = new JTimeStamp();
        JLocation startLocation = new JLocation();
        JLocation endLocation = new JLocation();
        List<JMissionItem> jServiceItems = new ArrayList<>();
        List<JDocumentationVitalValue> jVitalValues = new ArrayList<>();

        String missionSelf;

        // The server-side self value is preferred; the local uuid is used when self is null.
        // Either way, it goes out under the same "mission" key in both START and STOP.
        if (model.self.get() != null) {
            missionSelf = String.valueOf(model.self.get());
        } else {
            missionSelf = model.uuid.get();
        }

        switch (state) {
            case START:
                request.method = "startMission";
                // Same UTC formatting and separate zone id as for tours; model.start must hold a
                // value in START.
                startTime.timestamp = model.start.get().withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                startTime.timezone = model.start.get().getZone().getID();

                if (location != null) {

                    startLocation.lat = String.valueOf(location.getLatitude());
                    startLocation.lng = String.valueOf(location.getLongitude());

                    accuracy.meter = String.valueOf(location.getAccuracy());
                    accuracy.provider = location.getProvider();
                    accuracy.speed = String.valueOf(location.getSpeed());

                    timeStampCaptured.timestamp = new DateTime(location.getTime()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                    timeStampCaptured.timezone = new DateTime(location.getTime()).getZone().toString();
                }

                startLocation.accuracy = accuracy;
                startLocation.timestampCaptured = timeStampCaptured;

                JsonObject startLocationObject = (JsonObject) gson.toJsonTree(startLocation);
                JsonObject beginObject = (JsonObject) gson.toJsonTree(startTime);
                params.add(START_LOCATION_JSON_STRING, startLocationObject);
                params.add(BEGIN_JSON_STRING, beginObject);
                params.addProperty(MISSION_SELF_JSON_STRING, missionSelf);

                break;

            case STOP:
                request.method = "stopMission";

                if (location != null) {
                    endLocation.lat = String.valueOf(location.getLatitude());
                    endLocation.lng = String.valueOf(location.getLongitude());

                    accuracy.meter = String.valueOf(location.getAccuracy());
                    accuracy.provider = location.getProvider();
                    accuracy.speed = String.valueOf(location.getSpeed());

                    timeStampCaptured.timestamp = new DateTime(location.getTime()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                    timeStampCaptured.timezone = new DateTime(location.getTime()).getZone().toString();
                }

                endLocation.accuracy = accuracy;
                endLocation.timestampCaptured = timeStampCaptured;

                //add checked items for ended missions
                for (ServiceModel i : model.services.get()) {
                    if (i.isChecked.get() && i.service.get() != null) {
                        JMissionItem s = new JMissionItem();

                        if (i.service.get() != null) {
                            s.id = i.service.get().self.get();
                        }
                        s.amountActual = String.valueOf(i.amount.get());

                        jServiceItems.add(s);
                    }
                }

                //add vital values
                if (model.type.get() == MissionType.MISSION_TYPE_PATIENT) {
                    for (DocumentationVitalValuesModel v : vitalValueModels) {
                        JDocumentationVitalValue j = new JDocumentationVitalValue();
                        // Each entry keeps its uuid and measurement time; the time goes through
                        // the same UTC and default-zone conversion as the location timestamps.
                        j.uuid = v.getUuid().get();

                        JTimeStamp timeStamp = new JTimeStamp();
                        timeStamp.timestamp = new DateTime(v.getDate().get()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                        timeStamp.timezone = new DateTime(v.getDate().get()).getZone().toString();

                        j.dateTime = timeStamp;

                        // Each measurement is copied only when present, so absent readings stay
                        // unset on the transfer object instead of becoming the text "null".
                        if (v.getBloodSugar().get() != null) {
                            j.bloodSugar = String.valueOf(v.getBloodSugar().get());
                        }

                        if (v.getBloodSugarUnit().get() != null) {
                            j.bloodSugarUnit = v.getBloodSugarUnit().get().value();
                        }

                        if (v.getDose().get() != null) {
                            j.dose = v.getDose().get();
                        }

                        // Blood pressure is sent as one "sys/dia" string, only when both parts
                        // exist. For example, 120 and 80 become "120/80"; a lone systolic value is
                        // not sent.
                        if (v.getBloodPressureSys().get() != null && v.getBloodPressureDia().get() != null) {
                            j.bloodPressure = String.valueOf(v.getBloodPressureSys().get())
                                    .concat("/")
                                    .concat(String.valueOf(v.getBloodPressureDia().get()));
                        }

                        if (v.getPulse().get() != null) {
                            j.pulse = String.valueOf(v.getPulse().get());
                        }

                        if (v.getTemperature().get() != null) {
                            j.temperature = String.valueOf(v.getTemperature().get());
                        }

                        if (v.getWeight().get() != null) {
                            j.weight = String.valueOf(v.getWeight().get());
                        }

                        // Entries are not filtered by their deleted flag; deleted entries are
                        // still sent, carrying is_deleted so the server can tell them apart.
                        if (v.isDeleted().get() != null) {
                            j.is_deleted = v.isDeleted().get();
                        }

                        jVitalValues.add(j);
                    }

                    JsonElement vitalValueElement = gson.toJsonTree(jVitalValues);
                    params.add(VITAL_VALUES_JSON_STRING, vitalValueElement);
                }

                JsonElement servicesElement = gson.toJsonTree(jServiceItems);
                JsonObject endLocationObject = (JsonObject) gson.toJsonTree(endLocation);

                // The notice is optional and goes out as text only when the observable and its
                // value both exist.
                if (model.notice != null && model.notice.get() != null) {
                    params.addProperty(NOTICE_JSON_STRING, String.valueOf(model.notice.get()));
                }

                // Same duration rule as for tours: 1 unless the mission schedule has a positive
                // duration.
                Long durationPlaceholder = 1L;
                Long duration = durationPlaceholder;
                if (model.scheduled.get() != null && model.scheduled.get().duration != null && model.scheduled.get().duration.get() != null && model.scheduled.get().duration.get() > 0) {
                    duration = model.scheduled.get().duration.get();
                }

                params.addProperty(DURATION_JSON_STRING, String.valueOf(duration));

                // JsonObject keeps insertion order, so the serialized params list keys in the
                // order they are added in this case.
                params.add(END_LOCATION_JSON_STRING, endLocationObject);
                params.addProperty(MISSION_SELF_JSON_STRING, missionSelf);
                params.add(EXECUTED_SERVICES_JSON_STRING, servicesElement);

                break;
        }

        request.paramsString = params.toString();

        return request;
    }

    /**
     * @return new model set up for creating an unplanned mission.
     */
    public static RpcRequest getNewRequestModel(IModel model, String uuid, Location location) {
        // Only primitive properties are added here, so this overload needs no Gson instance.
        JsonObject params = new JsonObject();

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = "createUnplannedMission";

        // The model type decides "type" and "typeId". A patient also sends its mission period, a
        // special sends only its id, and a model of neither type sends just the uuid.
        if (model instanceof PatientModel) {
            params.addProperty("type", "patient");

            PatientModel patient = (PatientModel) model;
            params.addProperty("typeId", patient.self.get());
            params.addProperty("missionPeriod", patient.missionPeriodSelf.get());
        }
        if (model instanceof SpecialModel) {
            params.addProperty("type", "special");

            SpecialModel special = (SpecialModel) model;
            params.addProperty("typeId", special.self.get());
        }

        // The uuid comes from the caller rather than from the model, and it is added in every
        // case.
        params.addProperty("uuid", uuid);

        request.paramsString = params.toString();

        return request;
    }

    public static RpcRequest getNewRequestModel(TransportationModel model) {
        JsonObject params = new JsonObject();
        // model must not be null; its self value is the only parameter of changeCar.
        params.addProperty(TRANSPORTATION_JSON_STRING, model.self.get());

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = "changeCar";

        request.paramsString = params.toString();

        return request;
    }

    public static RpcRequest getNewRequestModel(ReportTaskModel model) {
        JsonObject params = new JsonObject();

        // Task uuid and status are sent together, and only when both observables and their values
        // exist. Otherwise the request carries only lastmodified.
        if (model != null && model.getUuid() != null && model.getUuid().get() != null && model.getStatus() != null && model.getStatus().get() != null) {
            params.addProperty("taskUuid", model.getUuid().get());
            params.addProperty("status", model.getStatus().get());
            if(Injector.getApplicationComponent() != null) {
                // The current user id is added only when the injector has an application
                // component; getCurrentUser() must then return a user, or the call throws.
                params.addProperty("lastmodifiedUserId", Injector.getApplicationComponent().userService().getCurrentUser().getId());
            }
        }

        JTimeStamp timeStamp = new JTimeStamp();
        // Without a last-modified value, lastmodified is still sent, as the serialized empty
        // JTimeStamp.
        if (model != null && model.getLastModified() != null && model.getLastModified().get() != null) {
            timeStamp.timestamp = new DateTime(model.getLastModified().get()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
            // The zone is taken from a fresh DateTime, i.e. the device default zone at call time,
            // not from the stored value.
            timeStamp.timezone = new DateTime().getZone().toString();
        }

        JsonObject timeStampJsonRoot = (JsonObject) new GsonFactory().createGson().toJsonTree(timeStamp);
        params.add("lastmodified", timeStampJsonRoot);

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = "updateTask";

        request.paramsString = params.toString();

        return request;
    }

    /**
     * createEntry sends uuid, tourId, patientId, updatedUserId and text all together or none of
     * them. A missing field among the five drops the whole group while createdAt, updatedAt and
     * tasks are still sent.
     */
    public static RpcRequest getNewRequestModel(ReportModel model) {
        Gson gson = new GsonFactory().createGson();
        JsonObject params = new JsonObject();

        JTimeStamp createdAt = new JTimeStamp();
        List<JReportTask> taskList = new ArrayList<>();

        if (model != null && model.getCreatedAt() != null && model.getCreatedAt().get() != null) {
            createdAt.timestamp = new DateTime(model.getCreatedAt().get()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
            createdAt.timezone = new DateTime().getZone().toString();
        }
        // One JsonObject built from the report's creation time later serves as both createdAt and
        // updatedAt, so the two always match.
        JsonObject timeStampJsonRoot = (JsonObject) gson.toJsonTree(createdAt);

        if (model != null && model.getPatientId() != null && model.getPatientId().get() != null && model.getUpdatedBy() != null && model.getUpdatedBy().get() != null && model.getUserText() != null && model.getUserText().get() != null && model.getUuid() != null && model.getUuid().get() != null && model.getTourId() != null && model.getTourId().get() != null) {
            params.addProperty("uuid", model.getUuid().get());
            params.addProperty("tourId", model.getTourId().get());
            params.addProperty("patientId", model.getPatientId().get());
            params.addProperty("updatedUserId", model.getUpdatedBy().get());
            params.addProperty("text", model.getUserText().get());
        }

        if (model != null && model.getTasks() != null && model.getTasks().get() != null) {
            List<ReportTaskModel> tasks = model.getTasks().get();

            if (tasks != null) {
                for (ReportTaskModel mainTask : tasks) {
                    // Tasks without a status are skipped; a task that has one must also have a
                    // uuid observable, since getUuid().get() is called unchecked.
                    if (mainTask.getStatus() != null && mainTask.getStatus().get() != null) {
                        JReportTask task = new JReportTask();
                        task.setUuid(mainTask.getUuid().get());
                        task.setId(mainTask.getTaskId());

                        if (mainTask.getStatus() != null && mainTask.getStatus().get() != null) {
                            task.setStatus(mainTask.getStatus().get());
                        }

                        JTimeStamp lastModifiedTemp = new JTimeStamp();
                        // Every task's lastModified is the report's creation time, not the task's
                        // own. This needs model.getCreatedAt() to exist for any report that has
                        // tasks with a status.
                        lastModifiedTemp.timestamp = new DateTime(model.getCreatedAt().get()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
                        lastModifiedTemp.timezone = new DateTime().getZone().toString();
                        task.setLastModified(lastModifiedTemp);
                        if(Injector.getApplicationComponent() != null) {
                            // As in updateTask, the modifying user is set only when the injector
                            // is ready, and a current user must then exist.
                            task.setLastModifiedUser(Injector.getApplicationComponent().userService().getCurrentUser().getId());
                        }

                        taskList.add(task);
                    }
                }
            }
        }
        // Serialized even when empty, so "tasks" is always present, possibly as [].
        JsonElement taskElement = gson.toJsonTree(taskList);

        params.add(CREATED_AT_JSON_STRING, timeStampJsonRoot);
        // The same tree is added under two keys; serializing it twice yields identical text for
        // both.
        params.add(UPDATED_AT_JSON_STRING, timeStampJsonRoot);
        params.add(TASK_LIST_JSON_STRING, taskElement);

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = "createEntry";

        request.paramsString = params.toString();

        return request;
    }

    /**
     * createGeneralInformation always sends createdAt and updatedAt from the creation time, with
     * the same zone handling as reports.
     */
    public static RpcRequest getNewRequestModel(HandoverModel model) {
        Gson gson = new GsonFactory().createGson();
        JsonObject params = new JsonObject();

        JTimeStamp createdAt = new JTimeStamp();
        if (model != null && model.getCreatedAt() != null && model.getCreatedAt().get() != null) {
            createdAt.timestamp = new DateTime(model.getCreatedAt().get()).withZone(DateTimeZone.UTC).toString("YYYY-MM-dd'T'HH:mm:ss.000'Z'");
            createdAt.timezone = new DateTime().getZone().toString();
        }
        JsonObject timeStampJsonRoot = (JsonObject) gson.toJsonTree(createdAt);

        params.add(CREATED_AT_JSON_STRING, timeStampJsonRoot);
        params.add(UPDATED_AT_JSON_STRING, timeStampJsonRoot);

        // uuid, updatedUserId and text are sent only when updatedBy and text hold values and the
        // uuid observable exists. Its value itself is not checked. tourId is optional inside that
        // group.
        if (model != null && model.getUpdatedBy() != null && model.getUpdatedBy().get() != null && model.getText() != null && model.getText().get() != null && model.getUuid() != null) {
            params.addProperty("uuid", model.getUuid().get());
            if(model.getTourId() != null && model.getTourId().get() != null) {
                params.addProperty("tourId", model.getTourId().get());
            }
            params.addProperty("updatedUserId", model.getUpdatedBy().get());
            params.addProperty("text", model.getText().get());
        }

        RpcRequest request = new RpcRequest();
        request.jsonrpc = "2.0";
        request.id = UUID.randomUUID().toString();
        request.method = "createGeneralInformation";

        request.paramsString = params.toString();

        return request;
    }
}
