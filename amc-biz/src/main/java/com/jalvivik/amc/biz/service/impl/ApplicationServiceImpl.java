/*
 * Validates and stores applications, and manages a one-level parent link (pid) from normal
 * applications to an entry application of the same system. saveOrUpdate checks the required
 * fields, the type codes, that the system exists, and that code, name and full name are unique per
 * system. It then fills in access credentials, pid, the upper-cased code and a default start URL
 * type before handing the row to the base save. New applications start at pid ROOT.
 * saveAllUnRelatedBySystem sets a normal application's pid to an entry application's id, and
 * removeRelateApplication sets it back to ROOT. The related and unrelated queries both start from
 * an entry application and list the normal applications of its system by pid.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.ApplicationMapper;
import com.jalvivik.amc.biz.service.ApplicationService;
import com.jalvivik.amc.biz.service.SystemService;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.enums.ApplicationType;
import com.jalvivik.amc.enums.ClientType;
import com.jalvivik.amc.enums.StartUrlType;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.monitor.AuditLog;
import com.jalvivik.mscore.util.AssertUtil;
import com.jalvivik.mscore.util.UUIDUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApplicationServiceImpl extends JalvivikBaseServiceImpl<ApplicationMapper, Application> implements ApplicationService {

    /** Parent id of applications that are not related to an entry application. */
    public static final long ROOT = 0L;

    /**
     * Used only by checkSystem, to confirm that the system id refers to a stored system.
     */
    @Autowired
    private SystemService systemService;

    @Override
    public boolean saveOrUpdate(Application entity) {
        // bizCode must be non-null here because checkCode and the toUpperCase call further down
        // both call methods on it.
        AssertUtil.notNull(entity.getBizCode(), "\u5e94\u7528\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getName(), "\u5e94\u7528\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getFullName(), "\u5e94\u7528\u5168\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getType(), "\u5e94\u7528\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getClientType(), "\u5e94\u7528\u5ba2\u6237\u7aef\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");

        // Rejects unknown type codes
        ApplicationType.valueOfCode(entity.getType());
        ClientType.valueOfCode(entity.getClientType());

        // The system is checked before the uniqueness checks, which all scope by system_id; a
        // missing or non-positive systemId stops the save here.
        this.checkSystem(entity);

        // Code is compared upper-cased, while name and full name are compared as given; each check
        // passes the entity's id to validateExists along with its field/value pairs.
        this.checkCode(entity);

        this.checkName(entity);

        this.checkFullName(entity);

        // A positive id means update; a null, zero or negative id is handled as an insert and gets
        // new credentials.
        Long id = entity.getId();
        if(id != null && id > 0L) {
            // Update keeps the existing access credentials
            Application old = this.getById(id);
            // An update whose id is not stored is rejected rather than being turned into an
            // insert.
            AssertUtil.notNull(old, "\u5e94\u7528ID\u65e0\u6cd5\u6838\u5bf9");
            // Any credentials sent in the request are overwritten with the stored ones, so this
            // method cannot change them.
            entity.setAccessId(old.getAccessId());
            entity.setAccessSecret(old.getAccessSecret());
        } else {
            // New applications get two separately generated UUIDs as access id and secret, and
            // start unrelated to any entry application.
            entity.setAccessId(UUIDUtil.getUUID());
            entity.setAccessSecret(UUIDUtil.getUUID());
            entity.setPid(ROOT);
        }

        // checkCode has already checked the upper-cased code, so "ab" and "AB" cannot both be stored.
        entity.setBizCode(entity.getBizCode().toUpperCase());

        // A null or non-positive start URL type falls back to HTTP_URL; e.g. 0 becomes HTTP_URL's
        // code, while any positive value is kept as sent.
        Integer startUrlType = entity.getStartUrlType();
        boolean hasStartUrlType = startUrlType != null && startUrlType > 0;
        if(!hasStartUrlType) {
            entity.setStartUrlType(StartUrlType.HTTP_URL.getCode());
        }

        // The write is delegated to the base service only after every derived field has been set.
        return super.saveOrUpdate(entity);
    }

    /**
     * Rejects a null or non-positive system id before the lookup, then requires the system row to
     * exist.
     */
    private void checkSystem(Application entity) {
        Long systemId = entity.getSystemId();
        AssertUtil.gtZero(systemId, "\u7cfb\u7edfID\u53c2\u6570\u9519\u8bef");

        com.jalvivik.amc.entity.System system = systemService.getById(systemId);
        AssertUtil.notNull(system, "\u7cfb\u7edfID\u53c2\u6570\u65e0\u6cd5\u6838\u5bf9");
    }

    /**
     * Code must be unique within the system.
     *
     * @param entity application
     */
    private void checkCode(Application entity) {
        // fields and values are parallel lists: the i-th column is compared with the i-th value,
        // so these two pairs scope the code to its system.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("biz_code");
        // The code is upper-cased to match how saveOrUpdate stores it; e.g. "ab" is looked up as
        // "AB".
        values.add(entity.getBizCode().toUpperCase());
        fields.add("system_id");
        values.add(entity.getSystemId());
        this.validateExists(entity.getId(), fields, values, "\u4ee3\u7801\u91cd\u590d");
    }

    /**
     * Name must be unique within the system.
     *
     * @param entity application
     */
    private void checkName(Application entity) {
        // Same pattern as checkCode, but the name is compared exactly as given, with no case
        // folding.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("name");
        values.add(entity.getName());
        fields.add("system_id");
        values.add(entity.getSystemId());
        this.validateExists(entity.getId(), fields, values, "\u540d\u79f0\u91cd\u590d");
    }

    /**
     * Full name must be unique within the system.
     *
     * @param entity application
     */
    private void checkFullName(Application entity) {
        // The full name is also compared as given and scoped by system_id.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("full_name");
        values.add(entity.getFullName());
        fields.add("system_id");
        values.add(entity.getSystemId());
        this.validateExists(entity.getId(), fields, values, "\u5168\u79f0\u91cd\u590d");
    }

    /**
     * Looks up by code across all systems, although codes are only checked as unique per system;
     * if two systems share the code, one of their applications is returned.
     */
    @Override
    @AuditLog("\u6839\u636e\u5e94\u7528\u4ee3\u7801\u67e5\u8be2\u5e94\u7528")
    public Application getByCode(String bizCode) {
        // last appends LIMIT 1 as raw SQL, so selectOne never receives more than one row.
        QueryWrapper<Application> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("biz_code", bizCode).last("LIMIT 1");
        return getBaseMapper().selectOne(queryWrapper);
    }

    @Override
    public List<Application> getAllBySystem(Long systemId, Integer type, Integer clientType) {
        // The type and clientType filters are optional: a null or non-positive value leaves that
        // filter out, e.g. type 0 lists every type in the system.
        QueryWrapper<Application> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("system_id", systemId);
        if(null != type && type > 0) {
            queryWrapper.eq("type", type);
        }
        if(null != clientType && clientType > 0) {
            queryWrapper.eq("client_type", clientType);
        }
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<Application> getAllRelatedBySystem(Long id) {
        // Only an entry application passes checkRelateParams; its related applications are the
        // normal ones whose pid equals its id.
        Application application = checkRelateParams(id);
        return getApplicationsBySystemAndPid(application.getSystemId(), id);
    }

    /**
     * Only normal applications are returned, so entry applications never appear in the related or
     * unrelated lists.
     */
    private List<Application> getApplicationsBySystemAndPid(Long systemId, Long pid) {
        QueryWrapper<Application> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("system_id", systemId);
        queryWrapper.eq("pid", pid);
        queryWrapper.eq("type", ApplicationType.NORMAL.getCode());
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<Application> getAllUnRelatedBySystem(Long id) {
        // Unrelated means pid ROOT within the entry's system, so normal applications already
        // related to other entries are left out.
        Application application = checkRelateParams(id);
        return getApplicationsBySystemAndPid(application.getSystemId(), ROOT);
    }

    /**
     * Rejects a non-positive id, an id that is not stored, and any application whose type is not
     * ENTRY.
     */
    private Application checkRelateParams(Long id) {
        AssertUtil.gtZero(id, "\u5e94\u7528ID\u53c2\u6570\u9519\u8bef");
        Application app = this.getById(id);
        AssertUtil.notNull(app,"\u5e94\u7528ID\u65e0\u6cd5\u6838\u5bf9");

        AssertUtil.isTrue(Objects.equals(app.getType(), ApplicationType.ENTRY.getCode()), "\u5f53\u524d\u5e94\u7528\u4e0d\u662f\u5165\u53e3\u5e94\u7528");
        return app;
    }

    @Override
    public Boolean saveAllUnRelatedBySystem(Long id, Long pid) {
        // pid names the entry application and id names the normal one to attach; both are loaded
        // and type-checked before anything is written.
        Application parentApp = this.getById(pid);
        AssertUtil.notNull(parentApp,"\u4e0a\u7ea7\u5e94\u7528ID\u65e0\u6cd5\u6838\u5bf9");
        AssertUtil.isTrue(Objects.equals(parentApp.getType(), ApplicationType.ENTRY.getCode()), "\u4e0a\u7ea7\u5e94\u7528\u4e0d\u662f\u5165\u53e3\u5e94\u7528");

        Application childApp = this.getById(id);
        AssertUtil.notNull(childApp,"\u4e0b\u7ea7\u5e94\u7528ID\u65e0\u6cd5\u6838\u5bf9");
        AssertUtil.isTrue(Objects.equals(childApp.getType(), ApplicationType.NORMAL.getCode()), "\u4e0b\u7ea7\u5e94\u7528\u4e0d\u662f\u666e\u901a\u5e94\u7528");
        // The tree is one level per system: the child must be of the parent's system and not yet
        // related to another entry application.
        AssertUtil.isTrue(Objects.equals(childApp.getSystemId(), parentApp.getSystemId()), "上下级应用不属于同一系统");
        // Relating a child again to the same entry is allowed, so repeating the call gives the
        // same result.
        AssertUtil.isTrue(Objects.equals(childApp.getPid(), ROOT) || Objects.equals(childApp.getPid(), pid), "下级应用已经关联其他入口应用");
        return doRelate(pid, childApp);
    }

    /**
     * Writes the new pid through updateById on the loaded row and returns true once that call has
     * been made.
     */
    private Boolean doRelate(Long pid, Application childApp) {
        childApp.setPid(pid);
        this.updateById(childApp);
        return true;
    }

    @Override
    public Boolean removeRelateApplication(Long id) {
        // Detaching sets pid back to ROOT without checking the type or the current pid, so an
        // application that is already unrelated simply stays at ROOT.
        Application childApp = this.getById(id);
        AssertUtil.notNull(childApp, "\u5e94\u7528ID\u65e0\u6cd5\u6838\u5bf9");
        return doRelate(ROOT, childApp);
    }

    @Override
    public List<Application> getByPid(Long id, boolean containSelf) {
        // getAllRelatedBySystem has already validated that id is a stored entry application; when
        // containSelf is set, the entry is placed at index 0, ahead of its children.
        List<Application> childApps = this.getAllRelatedBySystem(id);
        if(containSelf) {
            Application entry = this.getById(id);
            childApps.add(0, entry);
        }
        return childApps;
    }

}
